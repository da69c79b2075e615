package com.quamevo.http;

import java.io.IOException;
import java.net.ProxySelector;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

public class HttpUtils {
	
	/**
	 * One shared sender, so setDefaultContentEncoding on it affects every call below.
	 */
	static HttpURLgoto sender=new HttpURLgoto();
	
/**
 * 发去一次 get请求 返回数据类型为流
 * @param url	路径
 * @return
 * @throws IOException
 */
public static InputStream doGetReturnStream(String url) throws IOException {
	HttpGet request=new HttpGet(url);
	DefaultHttpClient client=new DefaultHttpClient();
	client.setRoutePlanner(new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
	HttpResponse httpServer=client.execute(request);
	// Any other status returns null. On 200, the caller owns the returned stream and must close
	// it.
	if(httpServer.getStatusLine().getStatusCode()==200){
		HttpEntity entity=httpServer.getEntity();
		return entity.getContent();
	}
	return null;
}
	
	/**
	 * 发送一次 get 请求 返回的数据类型为String
	 * @param url	未使用
	 * @param requestName	请求地址
	 * @return
	 * @throws IOException
	 */
public static String doGetReturnString(String url, String requestName)
		throws IOException {

	HttpURLBean result = sender.sendGet(requestName);
	return result.getContent();
}

	/**
	 * 发送一次  get请求 返回的数据为String
	 * @param url	未使用
	 * @param requestName	请求地址
	 * @param map	请求参数
	 * @return
	 * @throws IOException
	 */
public static String doGetReturnString(String url,String requestName, Map map) throws IOException {
	HttpURLBean result=sender.sendGet(requestName, map);
	String out=result.getContent();
	// sendRequest has already emptied the map after a successful call.
	if(map!=null) {
		map.clear();
	}
	return out;
}

	/**
	 * 以 post的形式请求一次 返回的数据为String
	 * @param url 未使用
	 * @param requestName 请求地址
	 * @param map 请求实体
	 * @return
	 * @throws IOException 
	 */
public static String doGetSendPost(String url,String requestName, Map map) throws IOException{
	HttpURLBean result =sender.sendPost(requestName, map);
	String out=result.getContent();
	map.clear();
	return out;
}
	
	/**
	 *   发送一次 post 请求 无返回结果
	 * @param url 未使用
	 * @param requestName 请求地址
	 * @param map 请求参数
	 */
public static void doSendPost(String url, String requestName, Map map) {
	try {
		sender.sendPost(requestName, map);
	} catch (IOException e) {
		e.printStackTrace();
	}finally{
		// Runs whether or not the request succeeded.
		map.clear();
	}
}
	
}
