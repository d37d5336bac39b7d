// Stand-in for the social sign-in SDK's callback (not served): receives the result of a sign-in
// or a user-info request.
package core.social.callback;

public interface SocialCallback {
    void onResult(SocialResult result);
}
