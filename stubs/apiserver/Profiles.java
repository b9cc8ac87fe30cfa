// Stand-in for the app's servers: the handlers of profiles, reviews, complaints, settings, service requests, resumes, web pages and admin.
package apiserver;

final class Profiles {
    private Profiles() {
    }

    static void register(ApiServer server) {
    }
}
