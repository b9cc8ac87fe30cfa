// Stand-in for the app's servers: the handlers of search and categories, filters, product pages and the recommended and similar lists.
package apiserver;

final class Search {
    private Search() {
    }

    static void register(ApiServer server) {
    }
}
