/*
 * Integer codes that name in-app link targets, one per screen or page, with the trailing comments
 * naming each screen. The values run from 1 to 26 without gaps and then jump to 98 and 99, so
 * every code is distinct and any lookup keyed on these numbers stays unambiguous.
 */
package com.pelvilor.main;

public class AppLinkConstants {
    public static final int PromoteActivity_ID=1;//推荐页
    public static final int FirstRechargeActivity_ID=2;//新手充值页
    public static final int CumulativeRechargeActivity_ID=3;//累计充值页
    public static final int RechargePage_ID=4;//充值页
    public static final int ShopWebview_ID=5;//商城页
    public static final int DailyTaskActivity_ID=6;//每日任务页
    public static final int DiamondShopActivity_ID=7;//钻石商店页
    public static final int GameClassActivity_ID=8;//游戏分类页
    public static final int GamePage_ID=9;//游戏页
    public static final int MyFundActivity_ID=10;//我的资金页
    public static final int WithdrawActivity_ID=11;//提现
    public static final int AccountSecurityActivity_ID=12;//账号安全页
    public static final int CustomerServiceWebView_ID=13;//客服页
    public static final int SettingActivity_ID=14;//设置页
    public static final int ActivityBackpack_ID=15;//背包页
    public static final int RankActivity1_ID=16;//X点位榜
    public static final int RankActivity0_ID=17;//周星榜
    public static final int LiveAnchorActivity_ID=18;//直播页
    public static final int DynamicPage_ID=19;//动态页
    public static final int ChatActivity_ID=20;//聊天页
    public static final int Promote_ID=21;//推广链接
    public static final int Hierarchy_ID=22;//等级规则
    public static final int Member_ID=23;//会员制度
    public static final int Bind_ID=24;//绑定手机号
    public static final int Agency_ID=25;//代理制度
    public static final int FissionEvent_ID=26;//裂变活动计划
    /**
     * These last two codes break the 1 to 26 run, so a new target must not reuse 98 or 99 or any
     * lower number already taken.
     */
    public static final int GameRecord_ID=98;//Game牌局记录
    public static final int AnchorCertificationActivity_ID=99;//主播认证页


}
