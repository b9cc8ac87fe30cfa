// Stand-in for the app's servers: the handlers of orders, delivery, payments, wallet, promotion and limits (every payment answers unpaid).
package apiserver;

final class Money {
    private Money() {
    }

    static void register(ApiServer server) {
    }
}
