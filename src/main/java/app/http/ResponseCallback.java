package app.http;

/**
 * Receives a post result with the caller's key; HttpUtil passes an ApiResponse as data.
 */
public interface ResponseCallback {
    void onResult(int key, Object data);
}
