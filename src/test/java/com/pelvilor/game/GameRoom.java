package com.pelvilor.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.game.bean.GameParam;
import com.pelvilor.game.dialog.GameDialogFragment;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.utils.GamePresenter;
import com.pelvilor.game.views.GameViewHolder;
import com.pelvilor.main.activity.GameViewActivity;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Clock;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A signed-in player with gold who opens an in-room game from the game list over the game page,
 * as a room's game button does, in the first room of the home tab's hot list; it records the win
 * notifications of the round.
 */
public class GameRoom {

    public final Map<String, Object> user;
    public final GameViewActivity activity;
    public final List<Double> awards = new ArrayList<>();
    private final JSONObject mRoom;
    private final EventListener mAwardListener = args -> awards.add((Double) args[0]);

    public GameRoom(double gold) {
        user = player(gold);
        mRoom = JSON.parseObject(AppUsers.request(cb -> MainHttpUtil.getHot(1, Collections.emptyList(), cb))[2])
                .getJSONArray("list").getJSONObject(0);
        SpUtil.getInstance().setStringValue("liveUid", mRoom.getString("uid"));
        // no chip chosen yet on this device: the games start with the chip of 5
        SpUtil.getInstance().setStringValue("game_yxx_chip_data", "");
        forgetBets();
        gameToken();
        activity = Robolectric.buildActivity(GameViewActivity.class).setup().get();
        EventUtil.getInstance().on("on_game_open_award", mAwardListener);
    }

    /** A new player with that much gold, signed in and set as the app's user (gold shown 1:1). */
    public static Map<String, Object> player(double gold) {
        ConfigBean config = new ConfigBean();
        config.setGoldShowRatio(1);
        CommonAppConfig.getInstance().setConfig(config);
        Map<String, Object> user = StubUsers.signIn(0);
        user.put("gold", gold);
        UserBean bean = new UserBean();
        bean.setId((String) user.get("id"));
        bean.setUserNiceName((String) user.get("user_nicename"));
        CommonAppConfig.getInstance().setUserBean(bean);
        return user;
    }

    /**
     * The signed-in player enters the first free room of the home tab's hot list, whose anchor
     * plays Sic Bo there, as its item in the list does; returns the room once it plays and its
     * opening animations are over.
     */
    public static ActivityController<LiveAudienceActivity> enter() {
        SpUtil.getInstance().setBooleanValue("liveShowGestureHint", true);
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        forgetBets();
        gameToken();
        LiveBean room = JSON.parseArray(JSON.parseObject(AppUsers.request(cb -> MainHttpUtil.getHot(1, Collections.emptyList(), cb))[2])
                .getString("list"), LiveBean.class).stream().filter(bean -> bean.getType() == 0).findFirst().get();
        assertEquals(1, room.getGameAction());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class);
        intent.putExtra("liveBean", room);
        intent.putExtra("liveType", 0);
        intent.putExtra("liveKey", "");
        intent.putExtra("livePosition", 0);
        intent.putExtra("liveSdk", 1);
        ActivityController<LiveAudienceActivity> screen = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup();
        Wait.until(() -> ReflectionHelpers.getField(screen.get(), "mPull") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Opens the room's games and taps Sic Bo; returns its panel. */
    public static <T extends GameViewHolder> T openSicBo(LiveAudienceActivity room) {
        room.findViewById(com.pelvilor.live.R.id.btn_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return pick(room, 1);
    }

    /**
     * Forgets the bets that the app keeps of earlier tests' players: a new player on a device
     * has none, and a round's wins name only the player's own bets.
     */
    public static void forgetBets() {
        ((Map<?, ?>) ReflectionHelpers.getField(GameDataUtil.getInstance(), "mBetRecord")).clear();
    }

    /** Fetches the signed-in player's game token as the app does at its start. */
    public static void gameToken() {
        CommonAppConfig.getInstance().setGameToken(null);
        GameDataUtil.getInstance().initGameBetInfo();
        Wait.until(() -> CommonAppConfig.getInstance().getGameToken() != null);
    }

    public double gold() {
        return gold(user);
    }

    /** The gold of a player as the server has it now. */
    public static double gold(Map<String, Object> player) {
        return ((Number) player.get("gold")).doubleValue();
    }

    /** Opens the game list and taps the game with that name; returns the game's panel. */
    public <T extends GameViewHolder> T open(int gameId) {
        GameParam param = new GameParam();
        param.setContext(activity);
        param.setLiveUid(mRoom.getString("uid"));
        param.setStream(mRoom.getString("stream"));
        GameDialogFragment list = new GameDialogFragment();
        list.setGamePresenter(new GamePresenter(param));
        list.show(activity.getSupportFragmentManager(), "GameDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return pick(activity, gameId);
    }

    /** Taps the game with that name in the game list open over activity; returns the game's panel. */
    @SuppressWarnings("unchecked")
    public static <T extends GameViewHolder> T pick(FragmentActivity activity, int gameId) {
        GameDialogFragment list = (GameDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameDialogFragment");
        RecyclerView games = list.getDialog().findViewById(R.id.recyclerView);
        String name = GameDataUtil.getInstance().getGameName(gameId);
        View item = null;
        for (int i = 0; i < games.getChildCount(); i++) {
            View child = games.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.name)).getText().toString())) {
                item = child;
            }
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("GameViewHolder");
    }

    /** Every view with that id under root, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Closes the game and stops recording its notifications. */
    public void close(GameViewHolder game) {
        game.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        EventUtil.getInstance().off("on_game_open_award", mAwardListener);
    }

    /** Waits on the game's clock until betting is open with at least that many seconds left. */
    public static void waitForBetting(GameViewHolder game, int seconds) {
        waitForState(game, R.string.hhh_betclose, seconds);
    }

    /** Waits on the game's clock until its title reads that state with at least that many seconds left. */
    public static void waitForState(GameViewHolder game, int state, int seconds) {
        String name = game.getString(state);
        Clock.follow(() -> {
            TextView title = game.getDialog().findViewById(R.id.timeTitle);
            TextView timer = game.getDialog().findViewById(R.id.timer);
            return title != null && name.contentEquals(title.getText()) && timer.getText().length() == 5
                    && Integer.parseInt(timer.getText().toString().substring(3)) >= seconds;
        }, 40000);
    }
}
