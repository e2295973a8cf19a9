/*
 * Collects the app's fixed settings as static fields grouped into nested classes: response codes
 * and limits, storage folder paths, server endpoint addresses, keys for stored values and keys for
 * passing data between screens. No method runs here, and callers read the fields directly. The
 * only derived values are the endpoint strings, each built once by joining a path onto BASE_URL
 * when URL is first loaded. APP_ID, Agreement, ExitTime and phone are static but not final, so
 * they are shared state that any code can reassign; every other field is a constant.
 */
package com.fenvavel.sxf;

/**
 * 配置项
 */
public class Config {
    /**
     * Not final, so any caller can overwrite it and every later reader sees the new value.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";// 微信APPID
    /**
     * The whole user service agreement as one concatenated string. Each heading and clause ends
     * with a \n, so a text view that keeps line breaks shows one clause per line. The first
     * character is a space, and like APP_ID the field is not final, so it can be replaced at
     * runtime.
     */
    public static String Agreement = " 一、特别提示\n" +
            "在此特别提醒您(用户)在注册成为世学府用户之前，请认真阅读本《世学府用户服务协议》(以下简称“协议”,确保您充分理解本协议中各条款。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。\n" +
            "二、账号注册\n" +
            "1、用户在使用本服务前需要注册一一个“世学府”账号。世学府账号应当使用手机号码绑定注册,请用户使用尚未与“世学府”账号绑定的手机号码，以及未被世学府根据本协议封禁的手机号码注册“世学府”账号。世学府可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。\n" +
            "2、鉴于“世学府”账号的绑定注册方式，您同意世学府在注册时将允许您的手机号码及手机设备识别码等信息用于注册。\n" +
            "3、在用户注册及使用本服务时,世学府需要搜集能识别用户身份的个人信息以便世学府可以在必要时联系用户,或为用户提供更好的使用体验。\n" +
            "三、账户安全\n" +
            "1、用户一旦注册成功，成为世学府的用户,将得到一个用户名和密码,并有权利使用自己的用户名及密码随时进行登陆世学府平台\n" +
            "2、用户对用户名和密码的安全负全部责任,同时对以其用户名进行的所有活动和事件负全责\n" +
            "3、用户对密码加以妥善保管,切勿将密码告知他人，因密码保管不善而造成的所有损失由用户自行承担。\n" +
            "4.如果用户泄漏了密码,有可能导致不利的法律后果,因此不管任何原因导致用户的密码安全受到威胁,应该立即和世学府客服人员取得联系,否则后果自负。\n" +
            "四用户声明与保证。\n" +
            "1、用户承诺其为具有完全民事行为能力的民事主体,且具有达成交易履行其义务的能力\n" +
            "2、用户有义务在注册时提供自己的真实资料,并保证诸如手机号码、姓名、所在地区等内容的有效性及安全性,保证世学府工作人员可以通过上述联系方式与用户取得联系。同时,用户也有义务在相关资料实际变更时及时更新有关注册资料。\n" +
            "3、用户通过使用世学府的过程中所制作、上载、复制、发布、传播的任何內容,包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复和相关链接页面,以及其他使用账号或本服务所产生的内容,不得违反国家相关法律制度,包含但不限于如下原则:\n" +
            "(1)违反宪法所确定的基本原则的;\n" +
            "(2)危害国家安全,泄露国家秘密颠覆国家政权,破坏国家统一的;\n" +
            "(3)损害国家荣誉和利益的;\n" +
            "(4)煽动民族仇恨、民族歧视,破坏民族团结的;\n" +
            "(5)破坏国家宗教政策，宣扬邪教和封建迷信的;\n" +
            "(6)散布谣言，扰乱社公秩序,破坏社会稳定的;\n" +
            "(7)散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的;\n" +
            "(8)侮辱或者诽谤他人,侵害他人合法权益的;\n" +
            "(9)含有法律、行政法规禁止的其他内容的。\n" +
            "五、服务的终止\n" +
            "1、在下列情况下世学府有权终止向用户提供服务;\n" +
            "(1)在用户违反本服务协议相关规定时，世学府有权终止向该用户提供服务;如该用户再一-次直接或间接或以他人名义注册为用户的，一经发现，世学府有权直接单方面终止向该用户提供服务;\n" +
            "(2)用户不得通过程序或人工方式进行刷量或作弊，若发现用户有作弊行为，世学府将立即终止服务，并有权扣留账户内金额;\n" +
            "(3)-旦世学府发现用户提供的数据或信息中含有虚假内容，世学府有随时终止向该用户提供服务;\n" +
            "六、服务的变更、中断\n" +
            "1、鉴于网络服务的特殊性，用户需同意世学府会变更、中断部分或全部的网络服务,并删除(不再保存)用户在使用过程中提交的任何资料，而无需通知用户，也无需对任何用户或任何第三方承担任何责任。\n" +
            "2、世学府需要定期或不定期地对提供网络服务的平台进行检测或者更新,如因此类情况而造成网络服务在合理时间内的中断，世学府无需为此承担任何责任。\n" +
            "七、服务条款修改\n" +
            "1、世学府有权随时修改本服务条款的任何内容，-旦本服务条款的任何内容发生变动，世学府将会通过适当方式向用户提示修改内容。\n" +
            "2、如果不同意世学府对本服务条款所做的修改，用户有权停止使用网络服务。\n" +
            "3、如果用户继续使用网络服务，则视为用户接受世学府对本服务条款所做的修改。\n" +
            "八、免责与赔偿声明\n" +
            "1、若世学府已经明示其服务提供方式发生变更并提醒用户应当注意事项，用户未按要求操作所产生的一切后果由用户自行承担。\n" +
            "2、用户明确同意其使用世学府所存在的风险将完全由其自己承担，因其使用世学府而产生的一切后果也由其自己承担。\n" +
            "3、用户同意保障和维护世学府及其他用户的利益，由于用户在使用世学府有违法、不真实、不正当、侵犯第三方合法权益的行为，或用户违反本协议项下的任何条款而给世学府及任何其他第三方造成损失，用户同意承担由此造成的损害赔偿责任。\n" +
            "2、服务终止后，世学府没有义务为用户保留原账号中或与之相关的任何信息，或转发任何未曾阅读或发送的信息给用户或第三方。\n" +
            "3、用户理解并同意，即便在本协议终止及用户的服务被终止后，世学府仍有权继续续保存您的用户信息;\n" +
            "九、隐私声明\n" +
            "1、适用范围:\n" +
            "(1)在用户注册世学府账户时，根据要求提供的个人注册信息;\n" +
            "2、信息使用:\n" +
            "(1) ***不会向任何人出售或出借用户的个人信息，除非事先得到用户的许可;\n" +
            "(2)世学府亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播用户的个人信息。\n" +
            "(3)为达到服务用户的目的，世学府可能通过使用用户的个人信息，向用户提供服务,包括但不限于向用户发出产品和服务信息，或者与世学府合作伙伴共享信息以便他们向用户发送有关其产品和服务的信息。\n" +
            "十、其他\n" +
            "1、世学府郑重提醒用户注意本协议中免除世学府责任和和限制用户权利的条款，请用户仔细阅读，自主考虑风险。未成年人应在法定监护人的陪同下阅读本协议。\n" +
            "2、本协议的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和*世学府之间发生任何纠纷或争议，首先应友好协解诀，协商不成的，用户同意将纠纷或争议提交世学府住所地有管辖权的人民法院管辖。\n" +
            "3、本协议的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。\n" +
            "4、本协议最终解释权归示例科技公司所有，并且保留一切解释和修改的权力。\n";

    /**
     * A top-level int constant, kept outside the Common group that holds the other numeric
     * settings.
     */
    public static final int VERTIF_CODE = 50;/* 验证码 */

    /* 网络访问参数 */
    public static class Common {
        public static final int NET_SUCCESS = 0;/* 响应成功码 */
        public static final int ROWS = 10;
        public static final int ROWS_SHOW = 1;
        /**
         * Platform and CITY are held as Strings rather than numbers, so compare them with equals,
         * not ==.
         */
        public static final String Platform = "1";
        public static final String CITY = "170";
        /**
         * Height and width are both 200, which gives a square area; change the two together to
         * keep it square.
         */
        public static final int Code_Hight = 200;/* 验证码高 */
        public static final int Code_Width = 200;/* 验证码宽 */
        /**
         * MinDate below is the negative of this value (130 against -130), but it is a separate
         * literal, so changing MaxAge does not move MinDate.
         */
        public static final int MaxAge = 130;/* 最大年龄 */

        public static final int MinDate = -130;/* 日期下限 */
        /**
         * The bounds are signed, with MinDate negative and MaxDate positive, so the range runs
         * across zero, from -130 up to 1.
         */
        public static final int MaxDate = 1;/* 日期上限 */

        /**
         * Declared long and not final, unlike its neighbours, so code can reassign it and every
         * reader sees the change.
         */
        public static long ExitTime = 2000;/* 再按一次退出 */
        /**
         * Held as a String rather than a number and not final, so, like ExitTime, it can be
         * changed at runtime.
         */
        public static String phone = "13800000000";//客服电话

    }

    /* 文件夹命名 */
    public final class DirPath {
        /**
         * DirPath is an inner class that is neither static nor instantiable without a Config, but
         * its constant fields are still read as Config.DirPath.rootDir. Each path starts with a
         * slash and has no trailing one. photoDir and upgradeDir repeat rootDir as literal text
         * instead of joining onto it, so a change to rootDir must be copied into both by hand.
         */
        public final static String rootDir = "/jinmdz/cl";
        public final static String photoDir = "/jinmdz/cl/photo";
        public final static String upgradeDir = "/jinmdz/cl/upgrade";
        /**
         * Starts with a slash so it can be appended directly: upgradeDir + upgradeFile gives
         * "/jinmdz/cl/upgrade/cremating.apk".
         */
        public final static String upgradeFile = "/cremating.apk";
    }

    /* 网络接口 */
    public static class URL {


        public static final String BASE_URL = "https://app.example/";
        /**
         * Not derived from BASE_URL: it uses http and has no trailing slash, so any path appended
         * to it needs its own leading slash.
         */
        public static final String WEB_URL = "http://web.example";//web地址
        public static final String VERSION = BASE_URL + "version/getInfo";/* app版本 */

        public static final String HOME_INDEX = BASE_URL + "home/index";/* 首页 */


        public static final String CATEGORY_CHILD_LIST = BASE_URL + "category/getChildList";/* 分类二级列表 */

        public static final String CATEGORY_DETAI_LIST = BASE_URL + "category/lists";/* 分类课程列表 */

        public static final String CATEGORY_LIST = BASE_URL + "category/getList";/* 分类列表 */


        public static final String COURSE_DETAIL = BASE_URL + "course/getInfo";/* 课程详情 */

        public static final String MECH_DETAIL = BASE_URL + "mech/info";/* 机构详情 */

        /**
         * followAdd here and followCancel in MECH_CANCELCOLLECT form a pair under user/, and
         * followList in MY_COLLECT_LIST sits under the same prefix.
         */
        public static final String MECH_GOCOLLECT = BASE_URL + "user/followAdd";/* 机构收藏 */

        public static final String TEACHER_DETAIL = BASE_URL + "teacher/info";/* 老师详情 */


        /**
         * Comment-related paths all sit under topic/: child here, with comment and commentChild
         * for the first and second levels further down.
         */
        public static final String Api_topic_child = BASE_URL + "topic/child";/* 评论列表 */

        public static final String SEND_COMMENT = BASE_URL + "topic/userAdd";/* 发布留言 */


        public static final String UPDATE_CATEGORY = BASE_URL + "user/updateCategory";/* 更新用户类别 */

        public static final String USER_LOGIN = BASE_URL + "user/loginPhone";/* 手机登录 */

        public static final String USER_SMS = BASE_URL + "user/sendSms";/* 发送短信 */

        public static final String USER_INFO = BASE_URL + "user/info";/* 用户信息 */

        public static final String USER_UPDATE = BASE_URL + "user/updateByApp";/* 修改用户信息 */

        public static final String USER_UPDATE_MOBILE = BASE_URL + "user/mobile";/* 修改手机号*/

        public static final String AGENT_UPDATE = BASE_URL + "user/updateByAgent";/* 经纪人申请 */

        public static final String SHIP_UPDATE = BASE_URL + "ship/updateByShip";/* 机构代理申请 */

        public static final String REGISTE_BUSINESS = BASE_URL + "ship/create";/* 商家申驻 */

        /**
         * The ship/ and agent/ groups mirror each other. account, balance, withdrawal,
         * revenueRecord, merchantSettle, rewardMerchant, create, recommendShip and recommendAgent
         * each appear under both prefixes, so the two sets can be compared name by name.
         */
        public static final String SHIP_ACCOUNT = BASE_URL + "ship/account";/* 商家银行账号 */

        public static final String SHIP_BALANCE = BASE_URL + "ship/balance";/* 商家可提现金额 */

        public static final String SHIP_WITHDRAWL = BASE_URL + "ship/withdrawal";/* 商家提现 */

        public static final String SHIP_EARNINGS = BASE_URL + "ship/revenueRecord";/* 商家收益 */

        public static final String SHIP_MECHANT = BASE_URL + "ship/merchantSettle";/* 商家入驻机构 */

        public static final String SHIP_GIFT_MECHANIS = BASE_URL + "ship/rewardMerchant";/* 商家赠送合作机构 */

        public static final String SHIP_REGISTE = BASE_URL + "ship/create";/* 商家入驻 */

        public static final String SHIP_RECOMMEND = BASE_URL + "ship/recommendShip";/* 推荐商家 */

        /**
         * SHIP_RECOMMEND_AGENT and AGENT_RECOMMEND carry the same label but differ in prefix,
         * ship/recommendAgent against agent/recommendAgent.
         */
        public static final String SHIP_RECOMMEND_AGENT = BASE_URL + "ship/recommendAgent";/* 推荐经纪人 */

        public static final String AGENT_GIFT_MECHANIS = BASE_URL + "agent/rewardMerchant";/* 经纪人赠送合作机构 */

        public static final String AGENT_REGISTE = BASE_URL + "agent/create";/* 经纪人入驻 */

        public static final String AGENT_RECOMMEND = BASE_URL + "agent/recommendAgent";/* 推荐经纪人 */

        public static final String AGENT_ACCOUT = BASE_URL + "agent/account";/* 用户银行卡信息 */

        public static final String AGENT_BALANCE = BASE_URL + "agent/balance";/* 用户可提现余额 */

        public static final String AGENT_WITHDRAWL = BASE_URL + "agent/withdrawal";/* 用户提现 */

        public static final String AGENT_EARNINGS = BASE_URL + "agent/revenueRecord";/* 用户收益 */

        public static final String AGENT_MECHANT = BASE_URL + "agent/merchantSettle";/* 用户入驻机构 */

        public static final String AGENT_RECOMMEND_SHIP = BASE_URL + "agent/recommendShip";/* 用户推荐入驻商家 */

        /**
         * The server's copy of the agreement, separate from the Agreement text held as a field in
         * Config.
         */
        public static final String AGREEMENT = BASE_URL + "setting/userAgreement";/* 用户协议 */

        public static final String SETTING_INFO = BASE_URL + "setting/info";/* 设置信息 */

        public static final String SEARCH_LIST = BASE_URL + "search/keyword";/* 搜索列表 */

        public static final String SEARCH_HOT = BASE_URL + "search/getHotKeyword";/* 热门搜索 */


        public static final String HOME_COMMUNITY = BASE_URL + "topic/getLists";/* 社区列表 */

        public static final String HOME_COMMUNITY_TAB = BASE_URL + "topic/category";/* 社区分类 */

        /**
         * MY_ATTENTION and MY_COLLECT_LIST carry the same label but point at different paths,
         * attention/lists and user/followList, so choose between them by path, not by label.
         */
        public static final String MY_ATTENTION = BASE_URL + "attention/lists";/* 我的关注 */

        public static final String MY_COLLECT_LIST = BASE_URL + "user/followList";/* 我的关注 */

        public static final String MY_HISTORY = BASE_URL + "user/history";/* 历史记录 */

        public static final String MECH_CANCELCOLLECT = BASE_URL + "user/followCancel";/* 机构关注取消 */

        public static final String MECH_CREATE = BASE_URL + "mech/create";/* 申请机构入驻 */

        public static final String FIRST_COMMENT = BASE_URL + "topic/comment";/* 一级评论 */

        public static final String SECONT_COMMENT = BASE_URL + "topic/commentChild";/* 二级评论 */

        public static final String ORDER_CREATE = BASE_URL + "order/create";/* 创建订单 */

        public static final String ORDER_PAY = BASE_URL + "order/createPay";/* 提交订单支付状态 */

        public static final String ORDER_RATE = BASE_URL + "comment/add";/* 订单评论 */

        public static final String MY_BILL = BASE_URL + "order/orderlist";/* 我的账单 */

        public static final String ORDER_DELETE = BASE_URL + "order/deleteOrder";/* 删除订单 */

        public static final String ORDER_CANCEL = BASE_URL + "order/cancelOrder";/* 取消订单 */

        public static final String CUSTOMER_QUESTION = BASE_URL + "topic/getServiceList";/* 客服问题列表 */

        public static final String CUSTOMER_HELP = BASE_URL + "topic/getServiceContent";/* 帮助中心 */

        public static final String CUSTOMER_USED = BASE_URL + "topic/isUseFul";/* 是否有用*/

        public static final String MY_BROWSING_HISTORY = BASE_URL + "show/update";/* 浏览记录*/

        public static final String MY_PUBLISH = BASE_URL + "topic/myPush";/* 我发布的咨询*/

        public static final String MY_PUBLISH_EDIT = BASE_URL + "topic/editMy";/* 修改我的评论*/

        public static final String MY_PUBLISH_DELETE = BASE_URL + "topic/delMy";/* 删除我的评论*/

        public static final String MECH_USER_COMMENT = BASE_URL + "comment/mechList";/* 机构评论*/

        /**
         * Subscription paths share the order/ prefix: listenlist here, listen in ORDER_LISTEN and
         * cancelListen in SUBSCRIBE_CANCEL.
         */
        public static final String MY_SUBSCRIBE = BASE_URL + "order/listenlist";/* 订阅*/

        public static final String COURSE_COUPON = BASE_URL + "course/prepayment";/* 课程优惠卷*/

        public static final String ORDER_LISTEN = BASE_URL + "order/listen";/* 订阅*/

        public static final String COUPON_LIST = BASE_URL + "coupon/getList";/* 优惠卷*/

        public static final String GET_COUPON = BASE_URL + "coupon/getCoupon";/* 领取优惠卷*/

        /**
         * Every refund path sits under refund/: order here, then getOrderInfo, getReasonList and
         * apply in the fields that follow.
         */
        public static final String ORDER_REFUND = BASE_URL + "refund/order";/* 退款*/

        public static final String ORDER_REFUND_ORDER_INFO = BASE_URL + "refund/getOrderInfo";/* 退款订单详情*/

        public static final String ORDER_REFUND_REASON = BASE_URL + "refund/getReasonList";/* 获取退款原因*/

        public static final String MECH_PAY = BASE_URL + "order/mechPay";/* 用户支付给机构*/

        public static final String ORDER_APPLY_REFUND = BASE_URL + "refund/apply";/* 申请退款*/

        public static final String SUBMINT_PROBLEM = BASE_URL + "feedback/feedbackMessage";/* 提交问题*/

        public static final String ABOUT_ME = BASE_URL + "setting/about";/* 关于我们*/

        public static final String SUBSCRIBE_CANCEL = BASE_URL + "order/cancelListen";/* 取消订阅*/

        public static final String COMMUNITY_DETAIL = BASE_URL + "topic/info";/* 社区详情*/

        public static final String COMMENT_LIKE = BASE_URL + "topic/follow";/* 评论点赞*/

        /**
         * Both upload paths share the _qup/ prefix, which begins with an underscore unlike every
         * other path. base64Upload takes Base64 text, and upload is the other entry under the same
         * prefix.
         */
        public static final String UPLOAD_QUP_BASE64 = BASE_URL + "_qup/base64Upload";/* Base64上传图像*/
        public static final String UPLOAD_QUP = BASE_URL + "_qup/upload";/* 上传图像*/


    }

    /* Sp键 */
    public static class SPKey {

        /**
         * Each key is the lowercase form of its constant's name, for example USER_ACOUNT to
         * "user_acount". Changing a value leaves anything saved under the old key out of reach of
         * the new one.
         */
        public static final String SETTING_INFO = "setting_info";/* 设置 */

        public static final String USER_INFO = "user_info";/* 用户信息 */

        public static final String USER_ACOUNT = "user_acount";/* 用户账号 */

        public static final String USER_PWD = "user_pwd";/* 用户密码 */

        public static final String IS_FIRST_LOGIN = "is_first_login";/* 第一次登录 */

        public static final String HISTORY = "history";/* 搜索历史 */

        /**
         * A storage key, distinct from Common.CITY, which holds a value instead of naming one.
         */
        public static final String CITY = "city";/* 城市 */

        public static final String LOCATION = "location";/* 地址 */

    }

    /* Bundle或intent 键 */
    public static class IntentKey {

        /**
         * Sender and receiver must use the same constant when putting and reading an extra. A
         * mistyped literal on either side makes the reader get the default value instead.
         */
        public final static String COURSE_ID = "course_id";

        public static final String MECH_ID = "mech_id";

        public static final String MECH_NAME = "mech_name";

        public static final String IS_SUBCRIBLE = "is_subcrible";

        public static final String ADDRESS = "address";

        /**
         * LATITUDE and LONGITUDE are separate keys, so both must be put for a location to arrive
         * whole.
         */
        public static final String LATITUDE = "latitude";

        public static final String LONGITUDE = "longitude";

    }

}
