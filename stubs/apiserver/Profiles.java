// Stand-in for the app's servers: the handlers of profiles, reviews, complaints, admin and the fragment host.
package apiserver;

final class Profiles {
    private Profiles() {
    }

    static void register(ApiServer server) {
    }
}
