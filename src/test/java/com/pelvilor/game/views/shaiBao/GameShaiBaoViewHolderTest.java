/*
 * Plays Sic Bo both on its own, through GameRoom, and inside a live room's audience screen. It
 * covers the board's options and names, bets placed through the bet dialog, new-round toasts, the
 * result view's labels, where chips land on the layer drawn over the screen, the cup opening at
 * the draw, win notices, and the listeners and requests that must stop once a viewer leaves. The
 * private helpers locate views: inWindow and onScreen give a view's rectangle, restsAt adds the
 * end of a chip's flight to it, option finds a board option by its label, chips gathers the
 * layer's chips and betDialog opens the bet dialog. Many tests read private fields by reflection
 * and run the main looper by hand, so they depend on those field names and on the order in which
 * time is let run.
 */
package com.pelvilor.game.views.shaiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.game.GameRoom;
import com.pelvilor.game.R;
import com.pelvilor.game.http.GameHttpRPC;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.utils.GameRoomWorker;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Clock;
import com.pelvilor.test.StubAnchors;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameShaiBaoViewHolderTest {

    @Test
    public void theBoardShowsTheBetOptionsAndAChosenOneIsBet() {
        GameRoom room = new GameRoom(100);
        GameShaiBaoViewHolder game = room.open(1);
        GameRoom.waitForBetting(game, 5);
        Dialog panel = game.getDialog();

        // the layer of chips and dice cup over the game lets the game show through
        ViewGroup layer = game.mPerformanceView.getDialog().findViewById(android.R.id.content);
        assertNull(layer.getChildAt(0).getBackground());
        // the rows laid out: big, small, odd and even; triples (a bet on each face below, named
        // by its face on the board and in the records)
        List<View> options = GameRoom.all(game.mGameContentView, R.id.name);
        // Only the first five labels are the rows; the per-face options come after them and are
        // checked by point name instead.
        List<String> names = options.stream().limit(5).map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
        assertEquals(Arrays.asList("Big", "Small", "Odd", "Even", "Triples"), names);
        for (int face = 1; face <= 6; face++) {
            // Points 2_1 to 2_6 are the single-face bets, each named Face n.
            assertEquals("Face " + face, GameDataUtil.getInstance().getBetPointName(1, "2_" + face));
        }

        ((View) options.get(0).getParent()).performClick();
        // The label's parent is the tappable option, so Big is selected before the bet dialog
        // opens.
        Dialog bet = betDialog(game);
        bet.findViewById(R.id.betBtn).performClick();
        // Gold drops below 100 only once the server has taken the bet.
        Wait.until(() -> room.gold() < 100);
        room.close(game);
    }

    @Test
    public void aNewRoundIsNoticedUnderTheGamesOwnName() {
        GameRoom room = new GameRoom(100);
        GameShaiBaoViewHolder game = room.open(1);
        // A new round is awaited from any point of betting, whatever time is left.
        GameRoom.waitForBetting(game, 0);
        String first = game.getRecipeID();
        // Time runs until the server reports another round id; the toast must name the game and
        // that new id.
        Clock.follow(() -> !first.equals(game.getRecipeID()), 40000);
        assertTrue(ShadowToast.showedToast("Sic Bo: new round " + game.getRecipeID()));
        room.close(game);
    }

    @Test
    public void theResultNamesTheSumOddOrEven() {
        GameShaiBaoResultView result = new GameShaiBaoResultView(RuntimeEnvironment.getApplication());
        // 1 + 2 + 4 = 7, which is odd.
        result.setAllResult(Arrays.asList(1, 2, 4));
        assertEquals("Odd", ((TextView) result.findViewById(R.id.state3)).getText().toString());
        // 1 + 2 + 3 = 6, which is even.
        result.setAllResult(Arrays.asList(1, 2, 3));
        assertEquals("Even", ((TextView) result.findViewById(R.id.state3)).getText().toString());
    }

    /** Where a view of the game's panel stands on the screen: the panel stands at its bottom. */
    private static Rect onScreen(GameShaiBaoViewHolder game, View view) {
        // The layer's window spans the screen, so its height is the screen height.
        View screen = game.mPerformanceView.getDialog().getWindow().getDecorView();
        // The panel's window sits at the screen's bottom, so its top is the screen height minus
        // the panel window's height: a 640 px screen and a 400 px panel give 240.
        int top = screen.getHeight() - game.getDialog().getWindow().getDecorView().getHeight();
        Rect rect = inWindow(view);
        rect.offset(0, top);
        return rect;
    }

    /**
     * The view's laid-out rectangle at its place in its own window, with no animation applied.
     */
    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Where a chip of the layer over the screen comes to rest: its place moved by its flight. */
    private static Rect restsAt(View chip) {
        Animation flight = chip.getAnimation();
        // Setting up the animation and starting it at 0 makes the transformation asked for at its
        // duration its final frame, whatever the test clock reads.
        flight.initialize(chip.getWidth(), chip.getHeight(), 0, 0);
        flight.setStartTime(0);
        Transformation end = new Transformation();
        flight.getTransformation(flight.getDuration(), end);
        float[] move = new float[9];
        // Only the translation is taken from the matrix, rounded to whole pixels.
        end.getMatrix().getValues(move);
        Rect rect = inWindow(chip);
        rect.offset(Math.round(move[Matrix.MTRANS_X]), Math.round(move[Matrix.MTRANS_Y]));
        return rect;
    }

    /** Taps the panel's Bet; returns the bet dialog that opens. */
    private static Dialog betDialog(GameShaiBaoViewHolder game) {
        game.getDialog().findViewById(R.id.bettingBtn).performClick();
        // The bet dialog is a fragment tagged GameDialogBet that is added only after the tap is
        // handled.
        Wait.until(() -> game.getFragmentManager().findFragmentByTag("GameDialogBet") != null);
        return ((DialogFragment) game.getFragmentManager().findFragmentByTag("GameDialogBet")).getDialog();
    }

    /** The board's option of that name. */
    private static View option(GameShaiBaoViewHolder game, String name) {
        // findFirst().get() throws when no option carries that label, which fails the test.
        return GameRoom.all(game.mGameContentView, R.id.name).stream().filter(view -> name.contentEquals(((TextView) view).getText()))
                .map(view -> (View) view.getParent()).findFirst().get();
    }

    /** The chips on the layer over the screen, each its face value's view. */
    private static List<View> chips(GameShaiBaoViewHolder game) {
        // Every view with the id text in the layer's window counts as a chip's face value, and its
        // parent is the chip. The chip's tag starts with its bet point and a comma, such as 0_1,.
        return GameRoom.all(game.mPerformanceView.getDialog().getWindow().getDecorView(), R.id.text).stream()
                .map(text -> (View) text.getParent()).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheChipsOfTheBetsLieOnTheirOptionsAndTheCupOpensOverTheBoard() {
        GameRoom room = new GameRoom(100);
        GameShaiBaoViewHolder game = room.open(1);
        Dialog panel = game.getDialog();
        // the whole panel is on the screen, down to its Bet row
        View screen = game.mPerformanceView.getDialog().getWindow().getDecorView();
        assertTrue(panel.getWindow().getDecorView().getHeight() <= screen.getHeight());
        // In screen coordinates, the Bet row's bottom must not pass the screen's bottom.
        assertTrue(onScreen(game, panel.findViewById(R.id.bettingBtn)).bottom <= screen.getHeight());

        // 25 on Big and on Even (the chip of 5, times 5) at the start of a round
        GameRoom.waitForState(game, R.string.hhh_bet_stop, 0);
        // Waiting first for betting to stop makes this wait catch the next round's betting with at
        // least 6 left.
        GameRoom.waitForBetting(game, 6);
        option(game, "Big").performClick();
        option(game, "Even").performClick();
        Dialog bet = betDialog(game);
        bet.findViewById(R.id.btn3).performClick();
        bet.findViewById(R.id.betBtn).performClick();
        // Each 25 shows as a chip of 20 and a chip of 5, so two options give four chips.
        Clock.follow(() -> chips(game).size() == 4, 10000);
        List<View> chips = chips(game);
        for (View chip : chips) {
            // A tag starting 0_1 is Big; every other chip here belongs to Even.
            View option = option(game, chip.getTag().toString().startsWith("0_1,") ? "Big" : "Even");
            // The chip's end point after its flight must lie inside its option's rectangle on
            // screen.
            assertTrue(onScreen(game, option).contains(restsAt(chip)));
        }
        // Sorted as strings: 20, 20, 5, 5.
        assertEquals(Arrays.asList("20", "20", "5", "5"), chips.stream()
                .map(chip -> ((TextView) chip.findViewById(R.id.text)).getText().toString()).sorted().collect(Collectors.toList()));
        assertNull(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getBackground());

        // the draw: the cup over the board opens, its lid off the dice, and the chips move on
        Clock.follow(() -> chips.stream().noneMatch(chip -> chip.getAnimation().getFillAfter()), 30000);
        View cup = screen.findViewById(R.id.root);
        View lid = screen.findViewById(R.id.cover);
        // The cup's container draws nothing, while the cup and its lid each draw an image.
        assertNull(((View) cup.getParent()).getBackground());
        assertNotNull(cup.getBackground());
        assertNotNull(lid.getBackground());
        // The cup is on the full-screen layer, so its window rectangle is already in screen
        // coordinates and is compared with the board shifted by onScreen.
        assertTrue(onScreen(game, game.mGameContentView).contains(inWindow(cup)));
        for (int die : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
            assertNotNull(((android.widget.ImageView) screen.findViewById(die)).getDrawable());
            // Every die shows a face, and the lid lies clear of all three.
            assertFalse(Rect.intersects(inWindow(lid), inWindow(screen.findViewById(die))));
        }

        // the next round starts with no chips
        GameRoom.waitForBetting(game, 3);
        // The chips of the drawn round are gone once betting reopens.
        assertEquals(0, chips(game).size());
        room.close(game);
    }

    @Test
    public void aViewerPutOutWithSicBoOpenLandsBackWithTheToastAndTheRoomAndPanelListenNoMore() {
        Map<String, Object> viewer = GameRoom.player(0);
        // The event table is read by reflection so that listeners added during the visit can be
        // told apart from those already there.
        Map<String, List<EventListener>> events = ReflectionHelpers.getField(EventUtil.getInstance(), "mTable");
        Set<EventListener> before = listeners(events);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        LiveAudienceActivity activity = screen.get();
        GameRoom.openSicBo(activity);

        // the anchor puts the viewer out of the room
        String anchor = ReflectionHelpers.<LiveBean>getField(activity, "mLiveBean").getUid();
        // The viewer's token is kept so the viewer can be signed in again after the anchor's call.
        String token = CommonAppConfig.getInstance().getToken();
        // The kick is sent while signed in as the anchor.
        StubAnchors.signInAs(anchor);
        LiveHttpUtil.kicking(anchor, (String) viewer.get("id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
        // Back as the viewer, the activity is expected to learn of the kick and finish on its own.
        CommonAppConfig.getInstance().setLoginInfo((String) viewer.get("id"), token, false);
        Wait.until(activity::isFinishing);
        assertEquals("You were removed from the room.", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
        Set<EventListener> left = listeners(events);
        left.removeAll(before);
        // Any room or game listener still present after destroy, and not there before, fails this.
        assertEquals(Collections.emptySet(), left);
    }

    /** The listeners of the rooms (sugar) and the games. */
    private static Set<EventListener> listeners(Map<String, List<EventListener>> events) {
        // The set compares by identity, so distinct listener objects are kept even if they are
        // equal.
        Set<EventListener> all = Collections.newSetFromMap(new IdentityHashMap<>());
        events.values().forEach(all::addAll);
        // Only listeners whose classes lie in the com.pelvilor.sugar or com.pelvilor.game packages
        // are counted.
        all.removeIf(listener -> !listener.getClass().getName().matches("com\\.pelvilor\\.(sugar|game)\\..*"));
        return all;
    }

    @Test
    public void theRoomsBannerShowsTheLastDrawnRoundWithItsOwnDice() {
        GameRoom.player(0);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        View banner = screen.get().findViewById(com.pelvilor.live.R.id.Game_reward);
        // The banner appears once a drawn round is known.
        Clock.follow(() -> banner.getVisibility() == View.VISIBLE, 30000);
        String round = ((TextView) banner.findViewById(R.id.issue)).getText().toString();
        GameShaiBaoResultView shown = (GameShaiBaoResultView) ((ViewGroup) banner.findViewById(R.id.game_result_area)).getChildAt(0);

        JSONObject param = new JSONObject();
        param.put("game_name", "shaibao");
        param.put("p", 1);
        // The draw history is searched for the banner's round; element 2 of what AppUsers.request
        // returns is parsed as the history.
        JSONObject record = JSON.parseObject(AppUsers.request(cb -> GameDataUtil.getInstance().getDrawHistory(param, cb))[2])
                .getJSONArray("list").stream().map(JSONObject.class::cast)
                .filter(item -> round.equals(item.getString("roundNumber"))).findFirst().get();
        List<Integer> dice = JSON.parseArray(record.getString("winNumber"), Integer.class);
        List<ImageView> faces = ReflectionHelpers.getField(shown, "mImgList");
        // Face n uses picture n - 1; for example, a 4 must be drawn from pictures[3].
        int[] pictures = ReflectionHelpers.getField(shown, "mImgResCount");
        for (int i = 0; i < 3; i++) {
            assertEquals(pictures[dice.get(i) - 1], shadowOf(faces.get(i).getDrawable()).getCreatedFromResId());
        }
        // The sum label must equal the record's dice added up.
        assertEquals(String.valueOf(dice.stream().mapToInt(Integer::intValue).sum()),
                ((TextView) shown.findViewById(R.id.state1)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRoundWonAfterTheRoomsGameAskedFirstShowsThePaidBalanceOnThePanelAndOneNotice() {
        Map<String, Object> user = GameRoom.player(100);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        GameShaiBaoViewHolder game = GameRoom.openSicBo(screen.get());
        GameRoomWorker worker = ReflectionHelpers.getField(screen.get(), "mGameRoomWorker");
        Object room = ReflectionHelpers.getField(screen.get(), "mLiveRoomViewHolder");
        // 5 on Big, Small and Triples: one of them wins
        GameRoom.waitForBetting(game, 5);
        option(game, "Big").performClick();
        option(game, "Small").performClick();
        option(game, "Triples").performClick();
        betDialog(game).findViewById(R.id.betBtn).performClick();
        // Three bets of 5: 100 - 15 = 85.
        Wait.until(() -> GameRoom.gold(user) == 85);

        // the room's game and the panel both ask for the state as the round is drawn (Sic Bo's
        // 14 s rounds: 8 s of betting, 2 of dice, then the rewards); here the room's next poll
        // comes first
        Clock.follow(() -> {
            // Rounds are taken to line up with multiples of 14000 ms of wall time, and 9400 to
            // 9900 ms is just before the 10 s mark where the rewards begin.
            long at = System.currentTimeMillis() % 14000;
            return at >= 9400 && at < 9900;
        }, 20000);
        // The code then spins until 10050 ms, 50 ms into the rewards, so the room's ask sees the
        // new state.
        while (System.currentTimeMillis() % 14000 < 10050) {
            Thread.yield();
        }
        // Any queued check is removed, so only the check sent here runs before the panel's.
        worker.mHandler.removeMessages(worker.CHECK_GAME_STATE);
        worker.mHandler.sendEmptyMessage(worker.CHECK_GAME_STATE);
        shadowOf(Looper.getMainLooper()).idle();
        OkHttpClient client = ReflectionHelpers.getField(ReflectionHelpers.getField(GameDataUtil.getInstance(), "mRPC"), "mOkHttpClient");
        // This waits until the HTTP client has no call in flight, so the room's reply is in before
        // the panel asks.
        while (client.dispatcher().runningCallsCount() > 0) {
            Thread.yield();
        }
        // The room's game must have reached state index 2.
        Wait.until(() -> ReflectionHelpers.<Integer>getField(worker, "mGameSateIndex") == 2);

        // Every distinct notice object seen while polling is kept, so a second notice would show
        // as a second entry.
        Set<Object> notices = Collections.newSetFromMap(new IdentityHashMap<>());
        TextView balance = game.getDialog().findViewById(R.id.balanceVal);
        Clock.follow(() -> {
            Object notice = ReflectionHelpers.getField(room, "mRewardDialog");
            if (notice != null) {
                notices.add(notice);
            }
            // The condition holds once the win is paid, the panel's balance (commas removed)
            // equals the user's gold, and a notice has appeared.
            return GameRoom.gold(user) > 85 && Double.parseDouble(balance.getText().toString().replace(",", "")) == GameRoom.gold(user) && !notices.isEmpty();
        }, 10000);
        GameRoom.waitForBetting(game, 5);
        // Only one notice for the round, though the room and the panel both learned of it.
        assertEquals(1, notices.size());
        game.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aChipThatComesJustAsSicBoOpensLandsOnItsOption() {
        GameRoom.player(100);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        GameShaiBaoViewHolder game = GameRoom.openSicBo(screen.get());
        // a frame after the board shows, another player's bet of 5 on Small comes in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The bet is built by hand and emitted straight on the event bus, as if broadcast.
        JSONObject bet = new JSONObject();
        bet.put("game_id", 1);
        bet.put("b", 500);
        bet.put("g", "0_2");
        bet.put("i", "1");
        EventUtil.getInstance().emit("on_broadcast_user_bet", 5, new JSONArray(Collections.singletonList(bet)).toJSONString());
        // A chip for point 0_2, which is Small, must exist at once.
        View chip = chips(game).stream().filter(view -> view.getTag().toString().startsWith("0_2,")).findFirst().get();
        assertTrue(onScreen(game, option(game, "Small")).contains(restsAt(chip)));
        // The panel is dismissed and the looper drained before the activity is torn down.
        game.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
    }

    @Test
    public void aWinNoticeLeftBehindOrClosedWithTheRoomWithinItsSecondEndsQuietly() {
        GameRoom.player(100);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        Object room = ReflectionHelpers.getField(screen.get(), "mLiveRoomViewHolder");
        // a round is won and the user goes home at once: the notice still closes after its second
        DialogFragment notice = winNotice(room);
        screen.pause().stop();
        // A second of looper time lets the notice's own close run, and the extra idle runs what
        // that close posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        // The notice is gone even though the activity is stopped.
        assertFalse(notice.isAdded());
        screen.start().resume();

        // another win, and the room is closed at once
        winNotice(room);
        screen.pause().stop().destroy();
        // The second is run after destroy, with nothing left to show the notice in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A round won in the room: returns its notice once up. The room shows one notice at a time,
     * so one of an earlier round closes first.
     */
    private static DialogFragment winNotice(Object room) {
        // The award is emitted again on each try, and the looper runs each time, until a notice is
        // showing.
        Clock.follow(() -> {
            EventUtil.getInstance().emit("on_game_open_award", 50.0);
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment notice = ReflectionHelpers.getField(room, "mRewardDialog");
            return notice.getDialog() != null && notice.getDialog().isShowing();
        }, 5000);
        return ReflectionHelpers.getField(room, "mRewardDialog");
    }

    @Test
    public void leftWhileTheRoomsGameAwaitsAStateReplyItAsksNoMore() {
        GameRoom.player(0);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        GameRoomWorker worker = ReflectionHelpers.getField(screen.get(), "mGameRoomWorker");
        // Each game_update event's arguments are recorded in arrival order.
        List<Object[]> updates = new ArrayList<>();
        EventListener listener = updates::add;
        EventUtil.getInstance().on("game_update", listener);
        // a state request is on its way as the viewer leaves
        ReflectionHelpers.callInstanceMethod(worker, "getGameStateInfo");
        // The viewer leaves right after the private state request is sent.
        screen.get().exitLiveRoom();
        screen.pause().stop().destroy();
        Wait.until(() -> !updates.isEmpty());
        // its reply came; nothing more is asked when the state that it tells of ends
        long end = System.currentTimeMillis() + (long) ((Double) updates.get(0)[2] * 1000) + 3000;
        // Time runs until a second update comes or that moment passes.
        Clock.follow(() -> updates.size() > 1 || System.currentTimeMillis() > end, 20000);
        // Removed before the check, so the listener does not outlive the test.
        EventUtil.getInstance().off("game_update", listener);
        assertEquals(1, updates.size());
    }

    @Test
    public void sicBoClosedBeforeItsFirstStatePlaysOnWhenOpenedAgain() {
        GameRoom.player(0);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        // in a room, the viewer taps Sic Bo and closes its panel at once, before the panel hears of any state
        screen.get().findViewById(com.pelvilor.live.R.id.btn_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment list = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("GameDialogFragment");
        // Game 1's name is looked up so its entry in the list can be found by label.
        String sicBo = GameDataUtil.getInstance().getGameName(1);
        GameRoom.all(list.getDialog().getWindow().getDecorView(), R.id.name).stream().filter(name -> sicBo.contentEquals(((TextView) name).getText()))
                .map(name -> (View) name.getParent()).findFirst().get().performClick();
        // Pending transactions are run so the game's fragment exists before it is looked up.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        GameShaiBaoViewHolder closed = (GameShaiBaoViewHolder) screen.get().getSupportFragmentManager().findFragmentByTag("GameViewHolder");
        closed.dismiss();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // No round id was received before the panel closed.
        assertNull(closed.getRecipeID());
        screen.pause().stop().destroy();

        // opened again, Sic Bo plays on: its count-down turns red as betting stops, green as it reopens
        GameRoom room = new GameRoom(0);
        GameShaiBaoViewHolder game = room.open(1);
        TextView timer = game.getDialog().findViewById(R.id.timer);
        GameRoom.waitForState(game, R.string.hhh_bet_stop, 0);
        // Red while betting is stopped.
        assertEquals(Color.RED, timer.getCurrentTextColor());
        GameRoom.waitForBetting(game, 6);
        // Green again once betting reopens.
        assertEquals(Color.parseColor("#6BC34D"), timer.getCurrentTextColor());
        room.close(game);
    }

    /** Receives another player's game replies the way the game panels do, by method name. */
    public static class Player {
        /**
         * Last MultiBet reply; null until the other player's bet is answered.
         */
        JSONObject bet;

        public void MultiBet_Result(JSONObject o) {
            bet = o;
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anotherPlayersBetInTheRoomsGameComesOntoTheBoard() {
        // The other player signs in first; the map supplies its name and, below, its game token.
        Map<String, Object> other = StubUsers.signIn(0);
        other.put("gold", 100);
        // The game token is fetched while the other player is signed in, before the viewer is.
        GameRoom.gameToken();
        GameRoom.player(0);
        ActivityController<LiveAudienceActivity> screen = GameRoom.enter();
        LiveAudienceActivity activity = screen.get();
        GameShaiBaoViewHolder game = GameRoom.openSicBo(activity);
        // the layer of chips has measured where the board's options are
        ViewGroup layers = (ViewGroup) ((ViewGroup) game.mPerformanceView.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The layer has measured the options once its position list is no longer empty.
        Clock.follow(() -> !ReflectionHelpers.<List<?>>getField(layers.getChildAt(0), "mPosition").isEmpty(), 5000);
        GameRoom.waitForBetting(game, 5);

        // the other player bets 5 on Small through the app's game client, with the game token
        // that the server gave it last
        Player player = new Player();
        JSONObject small = new JSONObject();
        small.put("type", 0);
        small.put("subtype", 2);
        // Subtype 2 is Small, giving the point 0_2; an amount of 500 is a bet of 5, since amounts
        // are a hundred times the cost.
        small.put("amount", 500);
        JSONObject data = new JSONObject();
        data.put("name", other.get("user_nicename"));
        data.put("bets", new JSONArray(Collections.singletonList(small)));
        String token = CommonAppConfig.getInstance().getGameToken();
        // The config's token is swapped for the other player's only while the call is made, then
        // put back so the viewer's own calls keep theirs.
        CommonAppConfig.getInstance().setGameToken((String) other.get("game_token"));
        new GameHttpRPC(player, GameDataUtil.getInstance().createGameInfo(1)).serverCall("MultiBet", data);
        CommonAppConfig.getInstance().setGameToken(token);
        Wait.until(() -> player.bet != null);
        assertEquals(0, player.bet.getIntValue("result"));

        // the room's game, once it knows betting is open, asks for the bets of others now (it does
        // every few seconds), and the other player's chip lands on Small
        GameRoomWorker worker = ReflectionHelpers.getField(activity, "mGameRoomWorker");
        // mCanBet turns true once the room's game knows betting is open.
        Clock.follow(() -> ReflectionHelpers.<Boolean>getField(worker, "mCanBet"), 10000);
        // Asked at once, rather than at the next regular ask.
        worker.getBetList();
        Clock.follow(() -> chips(game).stream().anyMatch(chip -> chip.getTag().toString().startsWith("0_2,")), 10000);
        View chip = chips(game).stream().filter(view -> view.getTag().toString().startsWith("0_2,")).findFirst().get();
        // The other player's chip must come to rest on Small.
        assertTrue(onScreen(game, option(game, "Small")).contains(restsAt(chip)));
        game.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
    }
}
