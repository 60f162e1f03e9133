package app.http;

/**
 * Reply body. Code 0 means success; HttpUtil sets negative codes itself for local failures.
 */
public class ApiResponse {
    @d3.b_2(name = "code")
    public int code;
    @d3.b_2(name = "message")
    public String message;
    @d3.b_2(name = "data")
    public String data;
    public int getCode() {
        return code;
    }
    public String getData() {
        return data;
    }
    public void setCode(int _code) {
        this.code = _code;
    }
    public void setData(String _data) {this.data = _data;}
    public void setMessage(String message) {
        this.message = message;
    }
}
