// Stand-in for Firebase's AnalyticsConnector (not served); in-app messaging only passes it on.
package com.google.firebase.analytics.connector;

/**
 * Declares no methods, unlike Firebase's AnalyticsConnector, which has logEvent among others.
 */
public interface AnalyticsConnector {
}
