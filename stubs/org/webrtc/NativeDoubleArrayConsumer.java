// Stand-in for org.webrtc.NativeDoubleArrayConsumer (absent from the served WebRTC): receives arrays of doubles from native code.
package org.webrtc;

public class NativeDoubleArrayConsumer {

    public interface Consumer {
        void consume(double[] values);
    }

    private final Consumer consumer;

    public NativeDoubleArrayConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    void consume(double[] values) {
        consumer.consume(values);
    }

    @Override
    public String toString() {
        return "NativeDoubleArrayConsumer(" + consumer + ")";
    }
}
