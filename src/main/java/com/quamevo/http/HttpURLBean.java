package com.quamevo.http;

import java.util.Vector;

/**
 *  @ClassName:     HttpURLBean.java 
 *  @Description:   (返回的网络数据类) 
 *
 */
public class HttpURLBean {
	String urlString;		  					//地址
	int defaultPort;		  					//默认端口号
	String file;			  					//文件
	String host;			  					//主机
	String path;				              //路径
	int port;                                //端口号
	String protocol;                         //协议
	String query;                            //查询
	/**
	 * -1 when the URL names no explicit port; defaultPort then gives the port in use.
	 */
	String ref;                              //锚点
	String userInfo;                         //用户信息
	String contentEncoding;                  //内容编码
	/**
	 * Every line ends in "\r\n", the last one too: a body "a\nb" gives "a\r\nb\r\n".
	 */
	String content;                          //网络文本
	String contentType;                      //内容类型
	int code;                                //状态码
	String message;                          //消息
	String method;                           //http请求类型  
	int connectTimeout;                      //连接超时
	int readTimeout;                         //读取超时
	/**
	 * The same lines without terminators: "a\nb" gives ["a", "b"].
	 */
	Vector contentCollection;				  //数据集合
	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}
	/**
	 * @return the connectTimeout
	 */
	public int getConnectTimeout() {
		return connectTimeout;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @return the contentCollection
	 */
	public Vector getContentCollection() {
		return contentCollection;
	}
	/**
	 * @return the contentEncoding
	 */
	public String getContentEncoding() {
		return contentEncoding;
	}
	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}
	/**
	 * @return the defaultPort
	 */
	public int getDefaultPort() {
		return defaultPort;
	}
	/**
	 * @return the file
	 */
	public String getFile() {
		return file;
	}
	/**
	 * @return the host
	 */
	public String getHost() {
		return host;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return the method
	 */
	public String getMethod() {
		return method;
	}
	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}
	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}
	/**
	 * @return the protocol
	 */
	public String getProtocol() {
		return protocol;
	}
	/**
	 * @return the query
	 */
	public String getQuery() {
		return query;
	}
	/**
	 * @return the readTimeout
	 */
	public int getReadTimeout() {
		return readTimeout;
	}
	/**
	 * @return the ref
	 */
	public String getRef() {
		return ref;
	}
	/**
	 * @return the urlString
	 */
	public String getUrlString() {
		return urlString;
	}
	/**
	 * @return the userInfo
	 */
	public String getUserInfo() {
		return userInfo;
	}
}
