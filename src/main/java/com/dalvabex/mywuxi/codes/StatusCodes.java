package com.dalvabex.mywuxi.codes;

/**
 * 返回状态代码常量
 *
 */
public class StatusCodes {
	
	//说明：等于400为输入格式有误，等于500为调用超时，业务调用是否有响应根据返回CODE有无BUSINESS_FLAG以及返回信息来判断
	
	/**注册验证码发送成功*/
	public static final int CODE_518 = 518;
	/**注册成功,返回token*/
	public static final int CODE_520 = 520;
	/**手机号已注册*/
	public static final int CODE_521 = 521;
	/**验证码不正确*/
	public static final int CODE_522 = 522;
	/**验证码已过期*/
	public static final int CODE_523 = 523;
	/**验证码输入有误无权限查看*/
	public static final int CODE_524 = 524;
	/**没有验证码对应记录*/
	public static final int CODE_525 = 525;
	/**登陆成功,返回token*/
	public static final int CODE_526 = 526;
	/**手机号未注册*/
	public static final int CODE_527 = 527;
	/**用户名或密码错误*/
	public static final int CODE_528 = 528;
	/**密码修改成功*/
	public static final int CODE_529 = 529;
	/**没有查询到个人用户信息可登陆*/
	public static final int CODE_530 = 530;
	/**原密码输入错误或无此人*/
	public static final int CODE_531 = 531;
	/**新密码由6~16个字符使用英文,数字,特殊字符组成，请重新输入*/
	public static final int CODE_532 = 532;
	/**新密码不能和原密码相同*/
	public static final int CODE_533 = 533;
	/**输入密码和存储密码不一致*/
	public static final int CODE_534 = 534;
	/**验证失败，非法用户*/
	public static final int CODE_535 = 535;
	/**新密码文本与确认文本不相同*/
	public static final int CODE_537 = 537;
	/**操作成功*/
	public static final int CODE_700 = 700;
	/**操作失败*/
	public static final int CODE_701 = 701;
	/**无权操作数据*/
	public static final int CODE_702 = 702;
	/**验证码发送超过限制时间*/
	public static final int CODE_538 = 538;
	/**验证码输入错误*/
	public static final int CODE_539 = 539;
	/**验证码超过限时*/
	public static final int CODE_540 = 540;
	/**每日验证码发送超过限制*/
	public static final int CODE_541 = 541;
	/**首页返回数据成功*/
	public static final int CODE_800 = 800;
	/**输入适合地址为空*/
	public static final int CODE_402 = 402;
	/**该用户没有经纬度*/
	public static final int CODE_712 = 712;
	/**删除成功*/
	public static final int CODE_542 = 542;
	/**没找到该记录*/
	public static final int CODE_543 = 543;
	/**删除失败*/
	public static final int CODE_544 = 544;
	/**该记录已被删除*/
	public static final int CODE_545 = 545;
	/**用户状态不是有效状态*/
	public static final int CODE_546 = 546;
	/**微信登录成功,返回token*/
	public static final int CODE_600 = 600;
	/**
	 * These three codes have no description here, so what they signal can only be learned from
	 * where they are returned or checked.
	 */
	public static final int CODE_601 = 601;
	/**
	 * The values 600 to 603 sit apart from the 5xx and 8xx groups; only 600 is described, as the
	 * WeChat login success that returns a token.
	 */
	public static final int CODE_602 = 602;
	/**
	 * Adding a code in this range needs a distinct value, because callers compare the int values,
	 * not the constant names.
	 */
	public static final int CODE_603 = 603;
	/**查询到当前用户的手机号*/
	public static final int CODE_801 = 801;
	/**未查询到当前用户的手机号*/
	public static final int CODE_802 = 802;
	/**token 不存在(账号已在其他设备登录 或 未登录)*/
	public static final int CODE_803 = 803;
	/**re_token 不存在*/
	public static final int CODE_804 = 804;
	/**请登录后再操作*/
	public static final int CODE_805 = 805;
	/**没有查询到具体终端标识信息*/
	public static final int CODE_806 = 806;
	/**心跳成功*/
	public static final int CODE_807 = 807;
	/**给定的用户名不存在*/
	public static final int CODE_808 = 808;
	/**生成card csrf,唯一标识卡片成功*/
	public static final int CODE_809 = 809;
	/**生成card csrf失败非法请求*/
	public static final int CODE_810 = 810;
	/**未能查询到足够的参数*/
	public static final int CODE_811 = 811;
	/**查询到当前用户的技能标签*/
	public static final int CODE_812 = 812;
	/**未查询到当前用户的技能标签*/
	public static final int CODE_813 = 813;
	/**添加当前用户的今日头条*/
	public static final int CODE_814 = 814;
	/**未查询到当前用户的今日头条*/
	public static final int CODE_815 = 815;
	/**发布招聘信息失败*/
	public static final int CODE_816 = 816;
	/**招聘信息不存在(修改，添加时根据查询的status状态码202判断是否可修改)*/
	public static final int CODE_817 = 817;
	/**职位id不能为空*/
	public static final int CODE_818 = 818;
	/**公司id不能为空*/
	public static final int CODE_819 = 819;
	/**招聘信息发布未成功*/
	public static final int CODE_820 = 820;
	/**查询到当前用户的技能标签*/
	public static final int CODE_821 = 821;
	/**查询到当前用户的学习历程*/
	public static final int CODE_822 = 822;
	/**未查询到当前用户的学习历程*/
	public static final int CODE_823 = 823;
	/**展示成功*/
	public static final int CODE_824 = 824;
	/**当前用户已经有投递信息*/
	public static final int CODE_710 =710;
	/**当前有用户信息不存在*/
	public static final int CODE_711 =711;
	// ERROR_CODE
	/**验证码不正确、输入不正确*/
	public static final int CODE_400 = 400;
	/**数据未找到*/
	public static final int CODE_404 = 404;
	/**签名不正确*/
	public static final int CODE_497 =497;
	/**时间戳超过指定范围失效*/
	public static final int CODE_498 = 498;
	/**参数不正确*/
	public static final int CODE_499 =499;
	/**没有操作权限*/
	public static final int CODE_501 = 501;
	/**该版本不允许*/
	public static final int CODE_5011 = 5011;
	/**会话过期*/
	public static final int CODE_502 = 502;
	/**请往用户登录后操作数据*/
	public static final int CODE_5010 = 5010;
	/**业务错误*/
	public static final int CODE_503 = 503;
	/**验证码已过期*/
	public static final int CODE_504 = 504;
	/**无法识别的版本*/
	public static final int CODE_50 = 50;
	/**验证失败*/
	public static final int CODE_505 = 505;
	/**登录验证失败*/
	public static final int CODE_506 = 506;
	/**数据未查询到*/
	public static final int CODE_507 = 507;
	/**反馈意见 错误*/
	public static final int CODE_508 = 508;
	/**消息发送错误*/
	public static final int CODE_509 = 509;
	/**账号或密码错误*/
	public static final int CODE_510 = 510;
	/**发票抬头或税号重复*/
	public static final int CODE_511 = 511;
	/**发票抬头或税号修改和id对应不上*/
	public static final int CODE_512 = 512;
	/**用户未登录*/
	public static final int CODE_513 = 513;
	/**用户未认证*/
	public static final int CODE_514 = 514;
	/**用户认证中*/
	public static final int CODE_515 = 515;
	/**用户金额不足*/
	public static final int CODE_516 = 516;
	/**用户已认证*/
	public static final int CODE_517 = 517;
	
}
