package response;

// Stand-in for the push SDK's response (also api.Response and q9.k_2 in their callers): the body it carries, or the
// error message a response is made of.
public class Response {
    public final String body;

    public Response(String body) {
        this.body = body;
    }
}
