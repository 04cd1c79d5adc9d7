/*
 * Runs the streamer's overlay for a live broadcast. It shows host details, opens the room's
 * dialogs from its buttons, and passes chat, gift, praise, online-user and end-of-live messages to
 * their views. onCreate loads the gift and sticker lists into AppUtil and registers for observer
 * slot 3. init then sets up the layout and listeners, starts the big-gift adapter and the
 * watermark clock, and requests the message history. The history callback creates the chat adapter
 * and only then starts MQTT, whose listener sends each parsed message to the matching view. The
 * praise hearts run as a Runnable that reposts itself on one shared Handler. onDestroyView and
 * onDestroy stop the clock, chat, reward layout, MQTT and praise, and unregister the observer.
 */
package com.rallerel.liveanchor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.activity.LiveEndActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.activity.PersonalCenterActivity;
import com.rallerel.liveanchor.adapter.ChatAdapter;
import com.rallerel.liveanchor.chat.msg.GiftMsg;
import com.rallerel.liveanchor.chat.msg.InteractionMsg;
import com.rallerel.liveanchor.chat.msg.MsgType;
import com.rallerel.liveanchor.chat.msg.OnlineUserMsg;
import com.rallerel.liveanchor.chat.msg.ParsedMsg;
import com.rallerel.liveanchor.chat.msg.SysMsg;
import com.rallerel.liveanchor.chat.msg.TextMsg;
import com.rallerel.liveanchor.chat.msg.TypedMsg;
import com.rallerel.liveanchor.databinding.FragmentPlayerUiBinding;
import com.rallerel.liveanchor.gift.AnimUtils;
import com.rallerel.liveanchor.gift.NumAnim;
import com.rallerel.liveanchor.gift.RewardLayout;
import com.rallerel.liveanchor.gift.SendGiftBean;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.PlatformReq;
import com.rallerel.liveanchor.http.resp.AnchorDetailResp;
import com.rallerel.liveanchor.http.resp.GetMsgHistoryResp;
import com.rallerel.liveanchor.http.resp.GetStickerResp;
import com.rallerel.liveanchor.http.resp.RoomGiftsResp;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.ime.CommentView;
import com.rallerel.liveanchor.ime.KeyboardDialogFragment;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.listener.ObserverModeListener;
import com.rallerel.liveanchor.model.MQTTModel;
import com.rallerel.liveanchor.model.PlayerCoverModel;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.DateUtil;
import com.rallerel.liveanchor.util.PraiseUtil;
import com.rallerel.liveanchor.util.ScreenUtil;
import com.rallerel.liveanchor.util.StringUtil;
import com.rallerel.liveanchor.widget.dialog.ConfirmCenterDialog;
import com.rallerel.liveanchor.widget.dialog.GiftsDialog;
import com.rallerel.liveanchor.widget.dialog.MoreDialog;
import com.rallerel.liveanchor.widget.dialog.ShareDialog;
import com.rallerel.liveanchor.widget.dialog.StickerDialog;
import com.rallerel.liveanchor.widget.dialog.UserCardDialog;
import com.rallerel.liveanchor.widget.dialog.UserListDialog;
import com.rallerel.liveanchor.widget.view.DragImageView;
import com.rallerel.liveanchor.widget.view.SignVView;
import com.rallerel.liveanchor.widget.view.UserAvatar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ObserverModeListener so that an update delivered through slot 3 opens the close-live
 * confirmation.
 */
public class PlayerUIFragment extends BaseFragment<FragmentPlayerUiBinding> implements ObserverModeListener {

    private PlayerCoverModel model;
    private final Random random = new Random();
    private KeyboardDialogFragment keyboardDialogFragment;
    private ChatAdapter chatAdapter;
    private MQTTModel mqttModel;
    private MainActivity activity;
    private AnchorDetailResp.DataEntity mHostData;
    public boolean isMute;
    private Handler handler;
    /**
     * Length of one praise burst, set by setPraiseGears to gears times 6; the runnable stops once
     * praiseIndex reaches it.
     */
    private int showPraiseCount = SHOW_PRAISE_COUNT_DEFAULT;
    /**
     * Static, so every instance of this fragment shares one counter; setPraiseGears resets it to 1
     * at the start of each burst.
     */
    private static int praiseIndex = 1;
    private static final int SHOW_PRAISE_COUNT_DEFAULT = 6;
    /**
     * One run adds one random heart and queues the next run 50 ms later. With gears 1 (count 6),
     * praiseIndex goes 2, 3, 4, 5, 6 over five runs, so five hearts appear and the burst ends.
     */
    private final Runnable praiseRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs still queued after the view is gone find binding null and do nothing.
            if (binding == null) {
                return;
            }
            binding.praiseView.addLoveIcon(PraiseUtil.PRAISE_RES_IDS[random.nextInt(PraiseUtil.PRAISE_RES_IDS.length)]);
            praiseIndex++;
            // The next run is queued before the end check, so on the last run removeCallbacks
            // cancels that post, along with any other pending post of this runnable.
            sendPraiseMsg();
            if (praiseIndex >= showPraiseCount) {
                handler.removeCallbacks(praiseRunnable);
            }
            // On the last two runs of a burst the oldest heart child is removed, which keeps the
            // praise view from growing without limit.
            if (praiseIndex >= (showPraiseCount - 1) && binding.praiseView.getChildCount() > 0) {
                binding.praiseView.removeViewAt(0);
            }
        }
    };
    /**
     * Set by endLive so that the end request is sent only once, whether the close comes from the
     * dialog or from a system message.
     */
    private boolean isEndLive;

    // 是否继续每秒刷新水印时间
    private boolean startSendWaterMarkMsg;

    /**
     * The host data travels in the fragment arguments under "hostData"; onCreate reads it back
     * into mHostData, which init and most handlers read.
     */
    public static PlayerUIFragment newInstance(AnchorDetailResp.DataEntity hostData) {
        PlayerUIFragment fragment = new PlayerUIFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hostData", hostData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity to be MainActivity, because the handlers use its mMainModel
        // and mLivePusher.
        activity = (MainActivity) mActivity;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mHostData = arguments.getParcelable("hostData");
        }
        model = new PlayerCoverModel();
        // Gift and sticker lists are stored globally in AppUtil; the reward adapter looks gifts up
        // there, so gift names and images appear only once this load has finished.
        model.getGift(resultData -> AppUtil.giftList = resultData);
        model.getStickers(data -> AppUtil.stickerList = data);
        // Created on the thread that runs onCreate, so praise runs post to that thread's looper.
        handler = new Handler();
        //注册监听
        ObserverHelper.getInstance().registerObserver(3, this);
    }

    @Override
    public void init(boolean isAllScreenDevice) {
        // On full-screen devices the bottom bar moves up by a dimension resource, the top bar
        // moves down 5 dp and the sticker delete area grows 11 dp taller.
        if (isAllScreenDevice) {
            ViewGroup.MarginLayoutParams marginLayoutParamsBottom = (ViewGroup.MarginLayoutParams) binding.layoutBottom.getRoot().getLayoutParams();
            marginLayoutParamsBottom.bottomMargin += getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
            ViewGroup.MarginLayoutParams marginLayoutParamsTop = (ViewGroup.MarginLayoutParams) binding.layoutTop.getRoot().getLayoutParams();
            marginLayoutParamsTop.topMargin += ScreenUtil.dip2px(5);
            ViewGroup.MarginLayoutParams marginLayoutParamsSticker = (ViewGroup.MarginLayoutParams) binding.tvStickerDeleteArea.getLayoutParams();
            marginLayoutParamsSticker.height += ScreenUtil.dip2px(11);
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        // Both touch listeners only hide the dress-up panel and return false, so the touch still
        // reaches normal handling.
        binding.getRoot().setOnTouchListener((v, event) -> {
            if (binding.dressUpContainer.getVisibility() == View.VISIBLE) {
                binding.dressUpContainer.setVisibility(View.GONE);
            }
            return false;
        });

        binding.chatView.setOnTouchListener((v, event) -> {
            if (binding.dressUpContainer.getVisibility() == View.VISIBLE) {
                binding.dressUpContainer.setVisibility(View.GONE);
            }

            return false;
        });

        // The host photo is shown first and is replaced by the stored live_avatar_url when that
        // value is not empty.
        ImageLoader.getInstance().displayRoundImage(mHostData.photo, binding.layoutTop.ivHostUserAvatar);
        binding.layoutTop.tvHostUserFansNumber.setText(StringUtil.formatNumber(mHostData.fans));
        binding.layoutTop.tvHostUserName.setText(mHostData.nickName);
        binding.layoutTop.btnClose.setOnClickListener(v -> showBackDialog());
        binding.layoutTop.btnMoreFans.setOnClickListener(v -> showMoreFansDialog());
        String mImgUrl = PreferencesUtil.getString("live_avatar_url", "");
        if (!StringUtil.isEmpty(mImgUrl)) {
            ImageLoader.getInstance().displayRoundImage(mImgUrl, binding.layoutTop.ivHostUserAvatar);
        }
        //显示主播中心
        binding.layoutTop.rlHost.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PersonalCenterActivity.class);
            intent.putExtra(PersonalCenterActivity.INTENT_EXTRA_HOST_DATA, mHostData);
            startActivity(intent);
        });
        // Each avatar carries the OnlineUser tag set by setFansAvatar, and the View overload of
        // showUserDialog reads it.
        binding.layoutTop.fansAvatar1.setOnClickListener(this::showUserDialog);
        binding.layoutTop.fansAvatar2.setOnClickListener(this::showUserDialog);
        binding.layoutTop.fansAvatar3.setOnClickListener(this::showUserDialog);
        binding.layoutTop.fansAvatar4.setOnClickListener(this::showUserDialog);

        binding.layoutBottom.ivMoreInfo.setOnClickListener(v -> showMoreDialog());
        binding.layoutBottom.ivPraise.setOnClickListener(this::praiseClicked);
        binding.layoutBottom.ivSendGift.setOnClickListener(v -> showGiftDialog());
        binding.layoutBottom.ivShare.setOnClickListener(v -> showShareDialog());
        binding.layoutBottom.ivBeauty.setOnClickListener(v -> showDressUpDialog());

        binding.dressUpContainer.setOnBeautyClickListener(v -> activity.mMainModel.showBeautyAndFilterDialog(mContext));
        binding.dressUpContainer.setOnStickerClickListener(v -> showStickerDialog());

        // getHistoryMsg returns at once and its callback later starts MQTT; the gift adapter and
        // watermark are set up right away.
        getHistoryMsg();
        initBigGift();
        initWaterMark();
    }

    private void initWaterMark() {
        // The prefix text "芒果ID: " is followed by the host id.
        binding.layoutWaterMark.tvId.setText("芒果ID: " + mHostData.id);
        startSendWaterMarkMsg = true;
        // The clock flag is set before the first post. sendWaterMessage then reposts itself every
        // second until onDestroyView clears the flag, and each post uses a new Handler.
        new Handler().postDelayed(this::sendWaterMessage, 1000);
    }

    private void sendWaterMessage() {
        if (startSendWaterMarkMsg) {
            binding.layoutWaterMark.tvTime.setText(DateUtil.getNormal2DateTime());
            new Handler().postDelayed(this::sendWaterMessage, 1000);
        }

    }

    /**
     * Supplies the callbacks that rewardLayout uses to build, merge, animate and copy big-gift
     * banners.
     */
    private void initBigGift() {
        binding.rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View onInit(View view, SendGiftBean bean) {
                ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
                SignVView signV = view.findViewById(R.id.signV);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvGiftName = view.findViewById(R.id.tvGiftName);
                ImageView ivGift = view.findViewById(R.id.ivGift);
                TextView tvCount = view.findViewById(R.id.tvCount);
                ImageLoader.getInstance().displayRoundImage(bean.msg.a, ivAvatar);
                // signV is shown only when bean.msg.l is above zero, and that value becomes its
                // text.
                if (bean.msg.l > 0) {
                    signV.setVisibility(View.VISIBLE);
                    signV.setLevel(String.valueOf(bean.msg.l));
                } else {
                    signV.setVisibility(View.GONE);
                }

                tvName.setText(bean.msg.n);
                // Returns null when the gift list has not loaded or has no match; the name and
                // picture are then left as inflated.
                RoomGiftsResp.RoomGift gift = AppUtil.getGift(bean.msg.p);
                if (gift != null) {
                    tvGiftName.setText(bean.msg.tp + " " + gift.giftName);
                    ImageLoader.getInstance().displayImage(gift.photo, ivGift);
                }
                tvCount.setText(String.valueOf(bean.msg.co));
                return view;
            }

            @Override
            public View onUpdate(View view, SendGiftBean o, SendGiftBean sendGiftBean) {
                ImageView ivGift = view.findViewById(R.id.ivGift);
                TextView tvCount = view.findViewById(R.id.tvCount);

                // The displayed count is the stored count plus the size of the new combo, and it
                // is written back so the next update keeps adding. For example, 3 plus 2 shows 5
                // and stores 5.
                int showNum = o.getTheGiftCount() + sendGiftBean.getTheSendGiftSize();
                tvCount.setText(String.valueOf(showNum));
                RoomGiftsResp.RoomGift gift = AppUtil.getGift(o.msg.p);
                if (gift != null) {
                    ImageLoader.getInstance().displayImage(gift.photo, ivGift);
                }
                // Replays the count animation on every combo update.
                NumAnim comboAnim = new NumAnim();
                comboAnim.start(tvCount);
                o.setTheGiftCount(showNum);

                return view;
            }

            @Override
            public void onKickEnd(SendGiftBean bean) {

            }

            @Override
            public void onComboEnd(SendGiftBean bean) {

            }

            @Override
            public void addAnim(View view) {
                ImageView ivGift = view.findViewById(R.id.ivGift);
                TextView tvCount = view.findViewById(R.id.tvCount);

                // The whole banner runs one in-animation and the gift image runs a second one. The
                // banner is hidden while the image animation starts and shown again when it ends,
                // and that is also when the count animation begins.
                Animation giftInAnim = AnimUtils.getInAnimation(getContext());
                Animation imgInAnim = AnimUtils.getInAnimation(getContext());
                NumAnim comboAnim = new NumAnim();
                imgInAnim.setStartTime(500L);
                imgInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                        comboAnim.start(tvCount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(giftInAnim);
                ivGift.startAnimation(imgInAnim);
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(getContext());
            }

            @Override
            public boolean checkUnique(SendGiftBean o, SendGiftBean t) {
                // Two banners merge only when both the gift id and the user id match; user ids are
                // compared as objects with equals.
                return o.getTheGiftId() == t.getTheGiftId() && o.getTheUserId().equals(t.getTheUserId());
            }

            @Override
            public SendGiftBean generateBean(SendGiftBean bean) {
                // The layout receives a clone of the bean; if cloning fails, the stack trace is
                // printed and null is returned.
                try {
                    return (SendGiftBean) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    private void initMQTT() {
        // The client is created with the host uid. Each incoming message is parsed once, and every
        // section below checks its own part of the parsed result.
        mqttModel = new MQTTModel(getActivity(), mHostData.uid);
        mqttModel.init();
        mqttModel.setMessageReceiveListener((topic, message) -> {
            ParsedMsg pMsg = mqttModel.parseMsg(message);
            // 在线人数
            if (pMsg.onlineCountMsg != null) {
                binding.layoutTop.btnMoreFans.setText(StringUtil.formatNumber(pMsg.onlineCountMsg.o));
            }

            // 在线用户
            if (pMsg.onlineUserMsg != null && pMsg.onlineUserMsg.cL.size() > 0) {
                binding.layoutTop.fansAvatar1.setVisibility(View.INVISIBLE);
                binding.layoutTop.fansAvatar2.setVisibility(View.INVISIBLE);
                binding.layoutTop.fansAvatar3.setVisibility(View.INVISIBLE);
                binding.layoutTop.fansAvatar4.setVisibility(View.INVISIBLE);
                for (int i = 0; i < pMsg.onlineUserMsg.cL.size(); i++) {
                    OnlineUserMsg.OnlineUser item = pMsg.onlineUserMsg.cL.get(i);
                    int j = pMsg.onlineUserMsg.cL.size() - i - 1;
                    if (j == 0) {
                        setFansAvatar(binding.layoutTop.fansAvatar1, item, true);
                    } else if (j == 1) {
                        setFansAvatar(binding.layoutTop.fansAvatar2, item, false);
                    } else if (j == 2) {
                        setFansAvatar(binding.layoutTop.fansAvatar3, item, false);
                    } else if (j == 3) {
                        setFansAvatar(binding.layoutTop.fansAvatar4, item, false);
                    }
                }
            }

            // 互动
            if (pMsg.interactionMsgs.size() > 0) {
                // Only the first interaction message is used; the gear is ul plus 1, so ul 0 gives
                // a 6-count burst and ul 2 gives an 18-count burst.
                InteractionMsg interactionMsg = pMsg.interactionMsgs.get(0);
                setPraiseGears(interactionMsg.ul + 1);
                binding.layoutBottom.tvPraiseCount.setText(StringUtil.formatNumber(interactionMsg.up));
            }

            // 礼物
            if (pMsg.giftMsgs.size() > 0) {
                for (GiftMsg gift : pMsg.giftMsgs) {
                    // Only BIG_GIFT messages become banners, but every gift message still reaches
                    // the chat list below.
                    if (gift.t == MsgType.BIG_GIFT) {
                        binding.rewardLayout.put(new SendGiftBean(gift));
                    }
                }
            }

            //系统消息
            if (pMsg.sysMsgs.size() > 0) {
                for (SysMsg sysMsg : pMsg.sysMsgs) {
                    // Goes through endLive, whose flag ignores repeats of this message.
                    if (sysMsg.t == MsgType.SYS_LIVE_END) {// 结束直播消息
                        endLive();
                    }
                }
            }

            // 直播间弹幕
            List<TypedMsg> msgList = new ArrayList<>();
            // Messages are queued by type, system then text then gift, not by arrival time across
            // types.
            msgList.addAll(pMsg.sysMsgs);
            msgList.addAll(pMsg.textMsgs);
            msgList.addAll(pMsg.giftMsgs);
            if (msgList.size() > 0) {
                binding.chatView.sendMultiMsg(msgList);
            }
        });
    }

    /**
     * The tag stores the user so that a later click can open that user's card.
     */
    private void setFansAvatar(UserAvatar view, OnlineUserMsg.OnlineUser item, boolean gradient) {
        view.setVisibility(View.VISIBLE);
        view.setTag(item);
        view.setAvatarUrl(item.a, gradient);
    }

    /**
     * 获取历史消息
     */
    public void getHistoryMsg() {
        // The response list is converted item by item to TextMsg. historyMsgs stays null when
        // there is no response or no body, and the adapter is then built with null.
        Call<GetMsgHistoryResp> call = Requester.getApiRequester().getMsgHistory(HttpUtil.objToMap(new PlatformReq(), PlatformReq.class));
        call.enqueue(new HttpHandler<GetMsgHistoryResp>() {
            @Override
            public void onFinish(boolean success, Call<GetMsgHistoryResp> call, Response<GetMsgHistoryResp> response) {
                super.onFinish(success, call, response);
                List<TextMsg> historyMsgs = null;
                if (response != null && response.body() != null) {
                    historyMsgs = new ArrayList<>();
                    for (GetMsgHistoryResp.MsgHistory item : response.body().data) {
                        historyMsgs.add(item.toTextMsg());
                    }
                }

                // 设置聊天adapter
                if (chatAdapter == null) {
                    chatAdapter = new ChatAdapter(getContext(), historyMsgs, PlayerUIFragment.this);
                    if (binding != null) {
                        binding.chatView.setAdapter(chatAdapter)
                                .setBufferTime(50)
                                .setUp();
                        // Scrolls to the history size, one past the last index, or to 0 when there
                        // is no history.
                        binding.chatView.smoothScrollToPosition(historyMsgs == null ? 0 : historyMsgs.size());
                    }
                    // 加载聊天历史记录完成，初始化mqtt; not once the view is gone, as onDestroyView
                    // has already run and would not destroy it.
                    if (getView() != null) {
                        initMQTT();
                    }
                }
            }
        });
    }

    /**
     * 显示评论弹框
     *
     * @param atUser 要@的用户昵称，为空时不@任何人
     */
    public void showCommentDialog(String roomId, String atUser) {
        // An @ mention is added only when atUser is not null; the field holds only the most recent
        // keyboard dialog.
        CommentView commentView = new CommentView(model, roomId, mContext);
        if (atUser != null) {
            commentView.atUser(atUser);
        }
        keyboardDialogFragment = KeyboardDialogFragment.newInstance(commentView);
        keyboardDialogFragment.show(getChildFragmentManager(), "keyboard");
        //处理软键盘后让输入框获取焦点
        showInputMethod(commentView.getEditTextView(),getContext());
        commentView.getEditTextView().requestFocus();
    }

    private void showInputMethod(View requestView, Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(requestView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 分享弹框
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.show();
    }

    private void showDressUpDialog() {
        // Toggles the dress-up panel; the touch listeners set in init also hide it.
        binding.dressUpContainer.setVisibility(binding.dressUpContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void showStickerDialog() {
        StickerDialog dialog = new StickerDialog(mContext);
        dialog.setOnItemClickListener(new StickerDialog.OnItemClickListener() {
            @Override
            public void onItemClick(GetStickerResp.Sticker item) {
                DragImageView dragImageView;
                // Child index 1 of flStickerContainer is the single sticker slot: a new pick
                // reuses the view there or creates one.
                if (binding.flStickerContainer.getChildCount() > 1) {
                    dragImageView = (DragImageView) binding.flStickerContainer.getChildAt(1);
                } else {
                    dragImageView = new DragImageView(mContext, model, binding.tvStickerDeleteArea);
                    // The sticker is a square one third of the screen width, for example 360 by
                    // 360 px on a 1080 px screen, aligned to the bottom.
                    int maxWidthHeight = ScreenUtil.getScreenWidth() / 3;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(maxWidthHeight, maxWidthHeight);
                    params.gravity = Gravity.BOTTOM;
                    binding.flStickerContainer.addView(dragImageView, 1, params);
                }

                dragImageView.setTag(R.id.sticker_res, item);
                ImageLoader.getInstance().displayImage(item.picUrl, dragImageView);
                // postUpdate runs one second after the new image is requested.
                dragImageView.postDelayed(dragImageView::postUpdate, 1000);
            }

            @Override
            public void onItemCancel() {
                // Removes only the view at sticker index 1.
                if (binding.flStickerContainer.getChildCount() > 1 && binding.flStickerContainer.getChildAt(1) != null) {
                    binding.flStickerContainer.removeViewAt(1);
                }
                // 贴纸关闭，通知服务端上传位置为false
                model.uploadStickerPosition(0,0,0);
            }
        });
        dialog.show();
    }

    /**
     * 展示礼物弹框
     */
    private void showGiftDialog() {
        GiftsDialog dialog = new GiftsDialog(mContext);
        dialog.show();
    }

    /**
     * 点赞
     */
    private void praiseClicked(View v) {
        // When doPraise invokes its callback, a gear-1 burst starts (6 count, five hearts); result
        // is not inspected.
        model.doPraise(mHostData.uid,(result, cb) -> setPraiseGears(1));
    }

    /**
     * 更多弹框
     */
    private void showMoreDialog() {
        // Mute changes are copied to isMute so the next MoreDialog opens with the current state;
        // chat opens a comment box using the host uid as roomId.
        MoreDialog dialog = new MoreDialog(mContext, new MoreDialog.MoreDialogCallback() {
            @Override
            public void onSwitchCamera() {
                activity.mLivePusher.switchCamera();
            }

            @Override
            public void onMute(boolean isMute) {
                activity.mLivePusher.setMute(isMute);
                PlayerUIFragment.this.isMute = isMute;
            }

            @Override
            public void onChat() {
                showCommentDialog(mHostData.uid, null);
            }
        });
        dialog.setMute(isMute);
        dialog.show();
    }

    /**
     * 展示用户信息弹框
     *
     */
    public void showUserDialog(String uuid) {
        // The "at him" action opens a comment box that mentions the chosen user's nickname.
        UserCardDialog dialog = new UserCardDialog(mContext, mHostData.uid, model);
        dialog.initUser(uuid)
                .setAtHimClick(data -> showCommentDialog(mHostData.uid, data.nickName))
                .show();
    }

    private void showUserDialog(View v) {
        // The tag is null until MQTT has filled that avatar, and the click then does nothing.
        OnlineUserMsg.OnlineUser tag = (OnlineUserMsg.OnlineUser) v.getTag();
        if (tag != null) {
            showUserDialog(tag.u);
        }
    }

    /**
     * 返回事件的处理
     */
    private void showBackDialog() {
        // The OK button, "再等等", only dismisses the dialog; the cancel button, "残忍离开", ends the
        // live.
        ConfirmCenterDialog confirmDialog = new ConfirmCenterDialog(getContext());
        confirmDialog.setText("真的要关闭直播吗？");
        confirmDialog.setOkBtnText("再等等");
        confirmDialog.setCancelBtnText("残忍离开");

        confirmDialog.setOkListener(v -> confirmDialog.dismiss());

        confirmDialog.setCancelListener(v -> {
            endLive();
            confirmDialog.dismiss();
        });

        confirmDialog.show();
    }

    private void endLive() {
        if (!isEndLive) {
            // Set before the request, so a second call made before the callback returns is
            // blocked; the callback ends the live whatever the result.
            isEndLive = true;
            // When the callback runs, pushing stops and the end screen opens with the host photo.
            activity.mMainModel.endLive(mHostData.uid, (result, cb) -> {
                activity.mLivePusher.stopPush();
                Intent intent = new Intent(mContext, LiveEndActivity.class);
                intent.putExtra(LiveEndActivity.EXTRA_AVATAR, mHostData.photo);
                startActivity(intent);
            });
        }
    }

    /**
     * 粉丝详情弹框
     */
    private void showMoreFansDialog() {
        UserListDialog dialog = new UserListDialog(mContext, model, mHostData.uid);
        // The listener is the two-argument showCommentDialog, which receives a room id and a
        // nickname.
        dialog.setOnCommentDialogShowListener(this::showCommentDialog);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the watermark clock, releases the chat and reward views, shuts down MQTT and
        // cancels pending praise runs; mqttModel keeps its reference afterwards.
        startSendWaterMarkMsg = false;
        if (binding != null) {
            binding.chatView.release();
            binding.rewardLayout.onDestroy();
        }
        if (mqttModel != null) {
            mqttModel.destroy();
        }
        handler.removeCallbacks(praiseRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.rewardLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.rewardLayout.onResume();
        }
    }

    /**
     * 连续发送点赞消息
     */
    public void sendPraiseMsg() {
        handler.postDelayed(praiseRunnable, 50);
    }

    /**
     * 设置点赞档位
     *
     * @param gears
     */
    public void setPraiseGears(int gears) {
        this.showPraiseCount = gears * SHOW_PRAISE_COUNT_DEFAULT;
        praiseIndex = 1;
        sendPraiseMsg();
    }

    @Override
    public void toUpdate(Bundle bundle) {
        showBackDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销监听
        ObserverHelper.getInstance().unRegisterObserver(3, this);
    }
}
