/*
 * Holds a server reply as fastjson maps it from the keys code, message and data. HttpUtil also
 * builds one locally to report failures with negative codes.
 */
package app.http;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiResponse {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "data")
    public String data;
    public int getCode() {
        return code;
    }
    public String getData() {
        return data;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(String data) {this.data = data;}
    public void setMessage(String message) {
        this.message = message;
    }
}
