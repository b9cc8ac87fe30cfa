// Stand-in for the app's servers: the handlers of settings, service requests, resumes, web pages and the debug menu.
package apiserver;

final class Settings {
    private Settings() {
    }

    static void register(ApiServer server) {
    }
}
