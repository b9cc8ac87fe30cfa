// Stand-in for the app's servers: the handlers of business tariffs, the services hub, stores, auto-answers and discounts (every payment answers unpaid).
package apiserver;

final class Business {
    private Business() {
    }

    static void register(ApiServer server) {
    }
}
