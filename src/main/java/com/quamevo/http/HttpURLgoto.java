/*
 * Sends GET or POST requests through HttpURLConnection and packs the response into an HttpURLBean.
 * Every public sendGet and sendPost overload funnels into sendRequest, which puts the parameter
 * map into the query string or the form body, adds the header properties, and then hands the open
 * connection to readResponse. readResponse decodes the body with the charset that charsetOf finds
 * in Content-Type, or with the instance default, and copies the URL parts, status and timeouts
 * into the bean. The default encoding is the only state, and every request on the instance shares
 * it.
 */
package com.quamevo.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class HttpURLgoto {
	/**
	 * Used only when the response Content-Type carries no charset; setDefaultContentEncoding
	 * replaces it for later requests.
	 */
	private String defaultContentEncoding="UTF-8";//默认内容编码
	
	/**
	 * 发送请求，并接受请求的响应结果
	 * @param url 地址
	 * @param method get/post
	 * @param parameterMap  请求参数
	 * @param propertyMap   http属性
	 * @return http请求的响应对象
	 * @throws IOException
	 */
	private HttpURLBean sendRequest(String url,String method,Map parameterMap,Map propertyMap) throws IOException{
		if(method.equalsIgnoreCase("GET")&&parameterMap!=null){
			StringBuffer strbuf = new StringBuffer();
			Set<String> keys = parameterMap.keySet();
			for(String key : keys){
				// '?' starts the query unless the URL already contains one or a pair was already
				// appended, in which case '&' joins the pairs.
				strbuf.append(url.contains("?")||strbuf.length()>0?"&":"?");
				strbuf.append(key).append("=").append((String) parameterMap.get(key));
			}
			url=url+strbuf;
		}
		HttpURLConnection urlConn = (HttpURLConnection) new URL(url).openConnection();
		urlConn.setRequestMethod(method);
		// Output must be enabled before getOutputStream can be used for the POST body below.
		urlConn.setDoOutput(method.equalsIgnoreCase("POST"));
		urlConn.setDoInput(true);
		urlConn.setUseCaches(false);
		// Headers are added here, before any body is written, because request properties cannot be
		// changed once the connection is open.
		if(propertyMap!=null){
			Set<String> keys = propertyMap.keySet();
			for(String key:keys){
				urlConn.addRequestProperty(key, (String) propertyMap.get(key));
			}
		}
		if(method.equalsIgnoreCase("POST")&&parameterMap!=null){
			StringBuffer strbuf = new StringBuffer();
			Set<String> keys = parameterMap.keySet();
			for(String key:keys){
				strbuf.append("&");
				strbuf.append(key).append("=").append((String)parameterMap.get(key));
			}
			urlConn.getOutputStream().write(strbuf.toString().getBytes());
			urlConn.getOutputStream().flush();
			urlConn.getOutputStream().close();
		}
		HttpURLBean result = readResponse(url, urlConn);
		// Both maps are emptied after the response is read, so a caller's map cannot be reused for
		// another request.
		if(parameterMap!=null) parameterMap.clear();
		if(propertyMap!=null) propertyMap.clear();
		return result;
	}

	private HttpURLBean readResponse(String url, HttpURLConnection urlConn) throws IOException {
		HttpURLBean result = new HttpURLBean();
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		StringBuffer resultBuffer = new StringBuffer();
		String tempLine = null;
		Vector vec = new Vector();
		try {
			inputStream = urlConn.getInputStream();
			// Without a charset in the Content-Type header, the configurable default (UTF-8 unless
			// changed) is used.
			String contentEncoding = charsetOf(urlConn.getContentType());
			if(contentEncoding==null) contentEncoding = this.defaultContentEncoding;
			inputStreamReader =  new InputStreamReader(inputStream, contentEncoding);
			reader = new BufferedReader(inputStreamReader,8192);
			result.contentCollection = vec;
			// Lines are read in the response charset.
			while((tempLine=reader.readLine())!=null){
				vec.add(tempLine);
				// Each line is stored without its terminator in the vector and followed by \r\n in
				// content, so "a\nb" becomes "a\r\nb\r\n".
				resultBuffer.append(tempLine).append("\r\n");
			}
			reader.close();
			result.urlString = url;
			result.defaultPort = urlConn.getURL().getDefaultPort();
			result.file = urlConn.getURL().getFile();
			result.host = urlConn.getURL().getHost();
			result.path = urlConn.getURL().getPath();
			// URL.getPort gives -1 when the URL names no port; defaultPort holds the protocol's
			// own port.
			result.port = urlConn.getURL().getPort();
			result.protocol = urlConn.getURL().getProtocol();
			result.query = urlConn.getURL().getQuery();
			result.ref = urlConn.getURL().getRef();
			result.userInfo = urlConn.getURL().getUserInfo();
			String content = resultBuffer.toString();
			result.content = content;
			result.contentEncoding = contentEncoding;
			result.code = urlConn.getResponseCode();
			result.message = urlConn.getResponseMessage();
			result.contentType = urlConn.getContentType();
			result.method = urlConn.getRequestMethod();
			result.connectTimeout = urlConn.getConnectTimeout();
			result.readTimeout = urlConn.getReadTimeout();
			return result;
		} catch (IOException e) {
			throw e;
		}finally{
			// Runs on success and on failure, so the connection is released even when
			// getInputStream throws for an error status; the IOException still reaches the caller.
			if(urlConn!=null) urlConn.disconnect();
			if(inputStream!=null) inputStream.close();
		}
	}

	private static String charsetOf(String contentType) {
		if(contentType==null) return null;
		for(String part : contentType.split(";")){
			part = part.trim();
			// Case-insensitive prefix test; e.g. part "Charset=\"GBK\"" yields GBK after the
			// quotes are removed, and an empty value returns null so the default applies.
			if(part.regionMatches(true, 0, "charset=", 0, 8)){
				String cs = part.substring(8).trim().replace("\"", "");
				return cs.length()>0?cs:null;
			}
		}
		return null;
	}

	public String getDefaultContentEncoding() {
		return this.defaultContentEncoding;
	}

	public HttpURLBean sendGet(String url) throws IOException {
		return sendRequest(url, "GET", null, null);
	}

	public HttpURLBean sendGet(String url, Map parameterMap) throws IOException {
		return sendRequest(url, "GET", parameterMap, null);
	}

	public HttpURLBean sendGet(String url, Map parameterMap, Map propertyMap) throws IOException {
		return sendRequest(url, "GET", parameterMap, propertyMap);
	}

	public HttpURLBean sendPost(String url) throws IOException {
		return sendRequest(url, "POST", null, null);
	}

	public HttpURLBean sendPost(String url, Map parameterMap) throws IOException {
		return sendRequest(url, "POST", parameterMap, null);
	}

	public HttpURLBean sendPost(String url, Map parameterMap, Map propertyMap) throws IOException {
		return sendRequest(url, "POST", parameterMap, propertyMap);
	}

	public void setDefaultContentEncoding(String charset) {
		this.defaultContentEncoding = charset;
		
	}
	
}
