package app.notification;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import response.Response;

// Stand-in for the push SDK's API client: the user ids it must fetch an anonymous token for, and its request scheduler,
// through which it sends requests; it executes them as the push service: each is kept in TelnoTec.outbox and answered.
public class ApiClient implements RequestVault.Client {
    private static final ApiClient INSTANCE = new ApiClient();
    static final String TOKEN_PATH = "/token/anonymous";
    public final LinkedHashSet<String> pendingUserIds = new LinkedHashSet<>();
    public final RequestVault scheduler = new RequestVault(G0_2.d, new x6.f_2(24));

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Fetches an anonymous access token for the user, once while it is pending; getAccessToken reads it. */
    public synchronized void handle(String userId) {
        if (!pendingUserIds.add(userId)) {
            return;
        }
        QueryParams params = new QueryParams(null);
        params.put("userId", userId);
        scheduler.schedule(new Job(userId, 3, TOKEN_PATH, params, new ResponseHandler() {
            @Override
            public void onSuccess(Response response) {
                try {
                    Preferences.put("__access_token", new JSONObject(response.body).getString("token"));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                } finally {
                    fetched(userId);
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                fetched(userId);
            }
        }), 0L);
    }

    private synchronized void fetched(String userId) {
        pendingUserIds.remove(userId);
    }

    public void send(Job request) {
        scheduler.schedule(request, 0L);
    }

    /** The push service receives the request and answers: a new token for a token request, else its acknowledgement. */
    @Override
    public void execute(PendingRequest request) throws JSONException {
        Job job = (Job) request.body;
        TelnoTec.outbox.add(new JSONObject().put("method", job.method).put("path", job.path).put("userId", job.userId)
            .put("body", new JSONObject(job.params == null ? Map.of() : (Map<?, ?>) job.params)));
        JSONObject answer = TOKEN_PATH.equals(job.path)
            ? new JSONObject().put("token", UUID.randomUUID().toString()) : new JSONObject().put("success", true);
        request.callback.onSuccess(new Response(answer.toString()));
    }
}
