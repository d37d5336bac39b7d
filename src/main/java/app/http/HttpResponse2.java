/*
 * Carries the result of one HttpClient request: the status code, the status message and the body
 * text.
 */
package app.http;

public class HttpResponse2 {

    /**
     * Starts at 500 with an empty message and body, so a request whose call fails before the
     * setters run still returns an object holding these values.
     */
    public int code = 500;
    // HTTP状态信息
    public String message = "";
    // HTTP返回
    public String body = "";
    // 网络响应时间
    public long duration = 0;

    public String getBody() {
        return body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setBody(String body) {
        this.body = body;
    }


    @Override
    public String toString() {
        return "HttpResponse{" +
                "body='" + body + '\'' +
                ", code=" + code +
                ", duration=" + duration +
                ", message='" + message + '\'' +
                '}';
    }
}
