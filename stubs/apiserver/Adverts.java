// Stand-in for the app's servers: the handlers of posting adverts, chats, calls, favorites, pushes and uploads.
package apiserver;

final class Adverts {
    private Adverts() {
    }

    static void register(ApiServer server) {
    }
}
