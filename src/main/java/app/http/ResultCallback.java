package app.http;

import analytics.AttributeCodes;

/**
 * Receives a single AttributeCodes value as the outcome of an operation.
 */
public interface ResultCallback {
    void onResult(AttributeCodes code);
}
