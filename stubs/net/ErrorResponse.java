package net;

// Stand-in for the push SDK's response built from an error message.
public class ErrorResponse {
    public final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }
}
