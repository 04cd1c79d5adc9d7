/*
 * Exercises three components: ObserverHelper's keyed notification, MqttAndroidClient against the
 * broker that BackendServer runs, and SimpleChatView's timed buffering into a ChatAdapter.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Looper;

import com.rallerel.liveanchor.adapter.ChatAdapter;
import com.rallerel.liveanchor.chat.SimpleChatView;
import com.rallerel.liveanchor.chat.msg.SysMsg;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.listener.ObserverModeListener;
import com.rallerel.liveanchor.mqtt.MqttAndroidClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class ChatAndObserverTest extends AppTestSupport {

    @Test
    public void observersAreNotifiedByKeyAndMayUnregisterWhileNotified() {
        // Keys of their own: the app's keys (1-3) may still hold screens of other tests.
        ObserverHelper helper = ObserverHelper.getInstance();
        // calls records every notification in order, so the expected list checks which observers
        // ran, how often and in what order.
        List<String> calls = new ArrayList<>();
        ObserverModeListener once = new ObserverModeListener() {
            @Override
            public void toUpdate(Bundle bundle) {
                calls.add("once");
                // The observer removes itself from inside toUpdate. The ongoing pass must not
                // break, and the second observer on key 101 still runs in the same round.
                helper.unRegisterObserver(101, this);
            }
        };
        ObserverModeListener stays = bundle -> calls.add("stays:" + bundle.getString("k"));
        ObserverModeListener other = bundle -> calls.add("other");
        helper.registerObserver(101, once);
        helper.registerObserver(101, stays);
        // The observer on key 102 must never appear, which shows that a notification reaches only
        // the key passed.
        helper.registerObserver(102, other);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        try {
            helper.notifyObserver(101, bundle);
            helper.notifyObserver(101, bundle);
            // The first round runs once and then stays. The second round runs only stays, because
            // once removed itself.
            assertEquals(List.of("once", "stays:v", "stays:v"), calls);
        } finally {
            // ObserverHelper is a singleton that outlives this test, so the remaining observers
            // are removed even when the assert fails.
            helper.unRegisterObserver(101, stays);
            helper.unRegisterObserver(102, other);
        }
    }

    @Test
    public void mqttClientDeliversBrokerMessagesOnMainThreadAndCloseDisconnects() throws Exception {
        // The stand-in back end's broker; Moquette records the bound port from its own thread.
        waitFor("broker port", () -> server.mqttPort() != 0);
        // Connects over the loopback address to the port the broker bound, using a client id fixed
        // for this test.
        MqttAndroidClient client = new MqttAndroidClient(app(), "tcp://127.0.0.1:" + server.mqttPort(), "chat-test");
        List<String> arrived = new ArrayList<>();
        // threads collects the thread of each callback: index 0 comes from connect success and
        // index 1 from the arriving message.
        List<Thread> threads = new ArrayList<>();
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                threads.add(Thread.currentThread());
                arrived.add(topic + " " + new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        client.connect(new MqttConnectOptions(), null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                threads.add(Thread.currentThread());
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                // Throwing here makes a failed connect fail the test instead of leaving waitFor to
                // time out silently.
                throw new AssertionError(exception);
            }
        });
        // waitFor drives the main looper, and the asserts below require both callbacks to run on
        // its thread.
        waitFor("connect", () -> threads.size() == 1);
        // Waiting up to 5000 ms on the subscribe token ensures the subscription exists before the
        // publish.
        client.subscribe("live/room/t", 1).waitForCompletion(5000);
        // The payload is non-ASCII text, so the comparison below checks that the UTF-8 bytes
        // survive the round trip.
        client.publish("live/room/t", new MqttMessage("你好".getBytes(StandardCharsets.UTF_8)), null, null);
        waitFor("message", () -> arrived.size() == 1);
        assertEquals("live/room/t 你好", arrived.get(0));
        // Connect success and message delivery must both run on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));

        // close must also disconnect, and waitFor keeps the looper running until isConnected
        // reports false.
        client.close();
        waitFor("disconnect", () -> !client.isConnected());
    }

    /**
     * Builds a SysMsg with the given text in field c and field t set to 71 for every message in
     * this test.
     */
    private static SysMsg msg(String text) {
        SysMsg m = new SysMsg();
        m.t = 71;
        m.c = text;
        return m;
    }

    @Test
    public void chatFlushesBufferedMessagesAfterIntervalUntilReleased() {
        SimpleChatView chat = new SimpleChatView(app());
        ChatAdapter adapter = new ChatAdapter(app(), null, null);
        // A 500 ms buffer time means messages sent now are held until that interval has passed.
        chat.setAdapter(adapter).setBufferTime(500).setUp();

        chat.sendSingleMsg(msg("a"));
        chat.sendMultiMsg(List.of(msg("b"), msg("c")));
        // At 499 ms nothing has been flushed yet.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(1, adapter.getItemCount()); // header only
        // One more millisecond reaches 500 ms, and all three buffered messages arrive together
        // from both the single and the multi send: 1 header + 3 = 4.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(4, adapter.getItemCount());

        // After release a sent message is not flushed even 2 s later, so the count stays at 4.
        chat.release();
        chat.sendSingleMsg(msg("d"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(4, adapter.getItemCount());
    }
}
