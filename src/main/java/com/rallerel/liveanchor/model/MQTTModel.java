/*
 * Connects a chat room to an MQTT broker whose address, client id and topic come from a server
 * request, then relays incoming messages and publishes outgoing text. init requests the connection
 * info, and its reply creates the client in initMQTT. initMQTT connects, subscribes to the topic
 * and forwards each arriving message to the registered MessageReceiveListener. parseMsg turns a
 * received gzip-compressed JSON payload into a ParsedMsg grouped by message type, and sendMessage
 * publishes a TextMsg to the same topic. The client and topic exist only after the info reply, so
 * sendMessage refuses until then, and destroy stops a late reply from creating a client.
 */
package com.rallerel.liveanchor.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.chat.msg.GiftMsg;
import com.rallerel.liveanchor.chat.msg.InteractionMsg;
import com.rallerel.liveanchor.chat.msg.MsgType;
import com.rallerel.liveanchor.chat.msg.OnlineCountMsg;
import com.rallerel.liveanchor.chat.msg.OnlineUserMsg;
import com.rallerel.liveanchor.chat.msg.ParsedMsg;
import com.rallerel.liveanchor.chat.msg.SysMsg;
import com.rallerel.liveanchor.chat.msg.TextMsg;
import com.rallerel.liveanchor.chat.msg.TypedMsg;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.GetMqttInfoReq;
import com.rallerel.liveanchor.http.resp.GetMqttInfoResp;
import com.rallerel.liveanchor.mqtt.MqttAndroidClient;
import com.rallerel.liveanchor.util.GZipUtil;
import com.rallerel.liveanchor.util.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import retrofit2.Call;

public class MQTTModel {
    /**
     * Context
     */
    private final Context mContext;
    private final String mRoomId;
    /**
     * Null until initMQTT runs; sendMessage and destroy both check for that.
     */
    private MqttAndroidClient mqttAndroidClient;
    private MessageReceiveListener mMessageReceiveListener;
    /**
     * Topic from the info reply, used both for subscribing and for publishing.
     */
    private String topic;
    /** Set by destroy; an MQTT info reply that comes later creates no client. */
    private boolean destroyed;

    public MQTTModel(Context context, String roomId) {
        mContext = context;
        mRoomId = roomId;
    }

    /**
     * Asynchronous: nothing is connected when this returns, and a failed request leaves the model
     * without a client.
     */
    public void init() {
        GetMqttInfoReq req = new GetMqttInfoReq();
        Requester.getChatRequester()
                .getMqttInfo(HttpUtil.objToMap(req, GetMqttInfoReq.class))
                .enqueue(new HttpHandler<GetMqttInfoResp>() {
                    @Override
                    public void onSuccess(Call<GetMqttInfoResp> call, GetMqttInfoResp response) {
                        if (!destroyed) {
                            initMQTT(response);
                        }
                    }
                });
    }

    /**
     * The decompressed text is a JSON object keyed by message type, each key holding an array; for
     * example, a payload with a text key of two entries plus an unknown key yields two TextMsg
     * items and ignores the other key. Big and little gifts share one list.
     */
    public ParsedMsg parseMsg(MqttMessage message) {
        ParsedMsg pMsg = new ParsedMsg();
        String content = GZipUtil.decompress(message.getPayload());
        LogUtil.d("MQTT", "收到消息：" + content);
        JSONObject jsonObject = JSON.parseObject(content);
        for (String key : jsonObject.keySet()) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            switch (key) {
                case MsgType.TYPE_TEXT:
                    pMsg.textMsgs.addAll(jsonArray.toJavaList(TextMsg.class));
                    break;
                case MsgType.TYPE_BIG_GIFT:
                case MsgType.TYPE_LITTLE_GIFT:
                    pMsg.giftMsgs.addAll(jsonArray.toJavaList(GiftMsg.class));
                    break;
                case MsgType.TYPE_INTERACTION:
                    pMsg.interactionMsgs.addAll(jsonArray.toJavaList(InteractionMsg.class));
                    break;
                case MsgType.TYPE_ONLINE_USERS:
                    // Each element is first read as TypedMsg to pick its concrete class by t; a
                    // later count or detail element replaces an earlier one of the same kind.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        TypedMsg msg = jsonArray.getObject(i, TypedMsg.class);
                        if (msg.t == MsgType.ONLINE_COUNT) {
                            pMsg.onlineCountMsg = jsonArray.getObject(i, OnlineCountMsg.class);
                        } else if (msg.t == MsgType.ONLINE_DETAIL) {
                            pMsg.onlineUserMsg = jsonArray.getObject(i, OnlineUserMsg.class);
                            // The detail's c field holds a JSON array as a string, so it is parsed
                            // a second time into the user list cL.
                            pMsg.onlineUserMsg.cL = JSONArray.parseArray(pMsg.onlineUserMsg.c, OnlineUserMsg.OnlineUser.class);
                        }
                    }
                    break;
                case MsgType.TYPE_SYS:
                    for (int i = 0; i < jsonArray.size(); i++) {
                        TypedMsg msg = jsonArray.getObject(i, TypedMsg.class);
                        // Sticker-move system messages are dropped; all other system entries are
                        // kept in arrival order.
                        if (msg.t != MsgType.SYS_STICKER_MOVE) {
                            pMsg.sysMsgs.add(jsonArray.getObject(i, SysMsg.class));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return pMsg;
    }

    public void setMessageReceiveListener(MessageReceiveListener l) {
        mMessageReceiveListener = l;
    }

    /**
     * Returns false without publishing when there is no client yet, the message is null or the
     * client is not connected.
     */
    public boolean sendMessage(TextMsg msg) {
        if (mqttAndroidClient == null) {
            LogUtil.e("MQTT", "请先初始化MQTT");
            return false;
        }
        if (msg == null || !mqttAndroidClient.isConnected()) {
            LogUtil.d("MQTT", "消息为空/MQTT未连接");
            return false;
        }
        MqttMessage message = new MqttMessage();
        // The payload is the plain bytes of the message's toString, with no compression.
        message.setPayload(msg.toString().getBytes());
        try {
            mqttAndroidClient.publish(topic, message, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.d("MQTT", "发布成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    LogUtil.d("MQTT", "发布失败:" + (exception == null ? null : exception.toString()));
                }
            });
            // True only means the publish was handed to the client; its outcome is only logged by
            // the listener above.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("MQTT", "发布消息异常:" + e.toString());
        }
        return false;
    }

    private void initMQTT(GetMqttInfoResp response) {
        topic = response.data.topic;
        mqttAndroidClient = new MqttAndroidClient(mContext, String.format("tcp://%s:%s", response.data.syringe_addr, response.data.syringe_port), response.data.clientId);
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                LogUtil.d("MQTT", serverURI + " 连接成功：" + "(reconnect=)" + response);
                // The clean session of an automatic reconnect has no subscription left.
                if (reconnect) {
                    try {
                        mqttAndroidClient.subscribe(topic, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                LogUtil.d("MQTT", "失去连接");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // Without a listener, arriving messages are dropped; listener exceptions are
                // caught, so they are only logged and do not escape the callback.
                if (mMessageReceiveListener != null) {
                    try {
                        mMessageReceiveListener.onMessageReceive(topic, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d("MQTT", "接收消息异常:" + e.toString());
                    }
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
        // The username is the reply's client id and the password the app UUID; reconnects are
        // automatic and each session starts clean.
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setUserName(response.data.clientId);
        mqttConnectOptions.setPassword(AppBaseInfoUtil.getUUId().toCharArray());
        mqttConnectOptions.setCleanSession(true);
        try {
            mqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.d("MQTT", "连接成功");
                    try {
                        // First subscription, at QoS 1, made only once the initial connect
                        // succeeds; later reconnects are handled in connectComplete.
                        mqttAndroidClient.subscribe(topic, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d("MQTT", "订阅异常:" + e.toString());
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    LogUtil.d("MQTT", "连接失败:" + (exception == null ? null : exception.toString()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("MQTT", "连接异常:" + e.toString());
        }
    }

    public void destroy() {
        // Set before the null check so that a destroy issued while init's request is still pending
        // keeps the reply from building a client.
        destroyed = true;
        if (mqttAndroidClient == null) {
            return;
        }
        try {
            // Resources are unregistered before the client is closed; errors from either are only
            // logged.
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("MQTT", "断开连接异常:" + e.toString());
        }
    }

    /**
     * Receives each arriving message raw, together with its topic; parseMsg can turn it into a
     * ParsedMsg.
     */
    public interface MessageReceiveListener {
        void onMessageReceive(String topic, MqttMessage message);
    }
}
