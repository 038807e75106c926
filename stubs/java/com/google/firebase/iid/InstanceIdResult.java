// Stand-in for Firebase instance id's InstanceIdResult (not served): the install's token.
package com.google.firebase.iid;

/**
 * Declares only getToken, while Firebase's InstanceIdResult also declares getId.
 */
public interface InstanceIdResult {
    String getToken();
}
