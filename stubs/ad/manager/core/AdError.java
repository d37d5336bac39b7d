// Stand-in for the ad aggregation SDK's error (vendor SDK, not served).
package ad.manager.core;

/**
 * Keeps four error strings set once at construction; describe joins them into text.
 */
public class AdError {
    private final String code;
    private final String message;
    private final String detail;
    private final String extra;

    public AdError(String code, String message, String detail, String extra) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.extra = extra;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public String describe() {
        return "AdError(code=" + code + ", message=" + message + ", detail=" + detail + ", extra=" + extra + ")";
    }
}
