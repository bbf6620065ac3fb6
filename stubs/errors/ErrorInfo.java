// Stand-in for media3's metrics error info: a platform error code and subcode.
package errors;

public final class ErrorInfo {
    public final int code;
    public final int subCode;

    public ErrorInfo(int code, int subCode) {
        this.code = code;
        this.subCode = subCode;
    }
}
