// Stand-in for a missing value type of the in-app messaging library.
package com.google.firebase.inappmessaging.a;

public class zzbe {
}
