/*
 * Sends helperid, pkuid and the value named secretQuestionAnswer to the callfriend request, and
 * returns the numeric reply, or 0 when the reply is "-1".
 */
package com.quamevo.api;

import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

public class PKCallHelperAPI extends AbstractDataProvider{

	public PKCallHelperAPI(String sessionid)
	{
		super();
		SESSION_ID = sessionid;
	}
	public int callHelper(int helperid, String secretQuestionAnswer, String pkuid) throws IOException
	{
		// secretQuestionAnswer is both the first HttpUtils argument and the uid parameter; a
		// non-numeric reply other than "-1" throws NumberFormatException.
		String httpResString = HttpUtils.doGetReturnString(secretQuestionAnswer, 
				new StringBuilder(Constant.API.getHOST("pm&m=callfriend"))
		.append("&sid=").append(SESSION_ID)
		.append("&id=").append(helperid)
		.append("&uid=").append(secretQuestionAnswer)
		.append("&pkuid=").append(pkuid)
		.toString());
		if("-1".equals(httpResString.trim()))
		{
			return 0;
		}
		else
		{
			return Integer.valueOf(httpResString.trim()).intValue();
		}
	}
}
