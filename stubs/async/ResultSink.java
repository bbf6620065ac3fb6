package async;

// Stand-in for play-services' task result setters.
public interface ResultSink {
    void setResult(Object result);

    void setFailure(Exception e);
}
