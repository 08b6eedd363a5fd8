package cn.sharesdk.tencent.qq;

/** Stand-in for ShareSDK's QQClientNotExistException: the QQ app is not installed. */
public class QQClientNotExistException extends Exception {
}
