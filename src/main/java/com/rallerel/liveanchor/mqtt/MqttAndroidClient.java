/*
 * Wraps a paho MqttAsyncClient that uses in-memory persistence. One internal callback receives
 * paho events and posts each to the main looper, where it reads the current mCallback at run time.
 * connect and publish wrap their action listeners the same way. unregisterResources stops all
 * further delivery. close disconnects if connected, then closes the client.
 */
package com.rallerel.liveanchor.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT client for the app: a paho MqttAsyncClient (in-memory persistence) whose connection
 * callbacks and action listeners are all delivered on the Android main thread.
 */
public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient mClient;
    /**
     * volatile because paho threads write and read it alongside the main thread. Each posted task
     * reads it once into a local, so a concurrent clear cannot null it mid-task.
     */
    private volatile MqttCallback mCallback;
    /**
     * Checked both when posting and when the posted task runs, so a task queued before
     * unregisterResources is still skipped.
     */
    private volatile boolean mUnregistered;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            mClient = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            // A checked MqttException from construction is rethrown unchecked, carrying the server
            // URI in the message.
            throw new IllegalArgumentException("invalid MQTT client: " + serverURI, e);
        }
        mClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                post(() -> {
                    MqttCallback cb = mCallback;
                    // Only an extended callback receives connectComplete. A plain MqttCallback
                    // never sees it.
                    if (cb instanceof MqttCallbackExtended) {
                        ((MqttCallbackExtended) cb).connectComplete(reconnect, serverURI);
                    }
                });
            }

            @Override
            public void connectionLost(Throwable cause) {
                post(() -> {
                    MqttCallback cb = mCallback;
                    if (cb != null) {
                        cb.connectionLost(cause);
                    }
                });
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                post(() -> {
                    MqttCallback cb = mCallback;
                    if (cb != null) {
                        try {
                            // The handler runs later on the main thread, so paho has already
                            // treated the message as handled. An exception here is only logged.
                            cb.messageArrived(topic, message);
                        } catch (Exception e) {
                            Log.e(TAG, "messageArrived failed", e);
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                post(() -> {
                    MqttCallback cb = mCallback;
                    if (cb != null) {
                        cb.deliveryComplete(token);
                    }
                });
            }
        });
    }

    public void setCallback(MqttCallback callback) {
        mCallback = callback;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        // The listener is wrapped so onSuccess and onFailure run on the main thread. A null
        // listener stays null.
        return mClient.connect(options, userContext, onMainThread(callback));
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        // No listener is attached. The caller gets only the token.
        return mClient.subscribe(topic, qos);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener callback) throws MqttException {
        return mClient.publish(topic, message, userContext, onMainThread(callback));
    }

    public boolean isConnected() {
        return mClient.isConnected();
    }

    /**
     * Stops delivering callbacks, including ones already queued for the main thread.
     */
    public void unregisterResources() {
        // The flag is set first so that events paho posts from now on are dropped. The handler
        // clear below then discards events already queued.
        mUnregistered = true;
        mCallback = null;
        // This also discards pending action-listener results. The client itself stays open and
        // connected.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Disconnects if needed, then releases the client. Errors are logged, not thrown.
     */
    public void close() {
        try {
            if (mClient.isConnected()) {
                // Asynchronous; the close below is then completed once the disconnect has finished.
                mClient.disconnect();
            }
        } catch (MqttException e) {
            Log.w(TAG, "disconnect failed", e);
        }
        try {
            mClient.close();
        } catch (MqttException e) {
            Log.w(TAG, "close failed", e);
        }
    }

    private void post(Runnable runnable) {
        if (!mUnregistered) {
            // The second check covers unregisterResources running after the post but before the
            // task.
            mHandler.post(() -> {
                if (!mUnregistered) {
                    runnable.run();
                }
            });
        }
    }

    private IMqttActionListener onMainThread(IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                // The token and the exception are captured now and delivered later on the main
                // thread, or dropped if the client has been unregistered.
                post(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                post(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }
}
