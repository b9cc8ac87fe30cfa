// Stand-in for the app's servers, run on its own: java -cp <class path> apiserver.Main [port] [data file].
package apiserver;

import java.nio.file.Paths;

public final class Main {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = args.length > 1 ? args[1] : "stubs/apiserver/data.json";
        ApiServer server = new ApiServer(Store.load(Paths.get(data))).start(port);
        System.out.println("apiserver: " + data + " at " + server.url() + " (run the app with -D" + ApiServer.SETTING + "=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
