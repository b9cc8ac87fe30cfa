/*
 * Sends DELETE chat/<chatId> to the server. Once it replies, the code removes the local chat row
 * whose id matches the id in the response body, commits, and reports true.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

/**
 * This class makes 'chat' delete request to Server and removes the chat locally.
 * 
 *
 */
public final class DeleteChatsRequest extends YRequest {
	
	@Override
	protected Object parseResponse(Context context, Object response) {
		return removeChats(context, response);
	}

	public DeleteChatsRequest(String chatId,
			YResponseListener<Boolean> responseListener, YErrorListener errorListener) {
		// The id is appended directly to the path; for example, chatId abc gives chat/abc.
		super(METHOD.DELETE, Uri.parse("chat/"+chatId), null, responseListener, errorListener);
	}
	
	protected Boolean removeChats(Context applicationContext, Object response) {
		YContentResolver contentResolver = new YContentResolver(applicationContext);
		// The local row to delete is chosen by the id in the server reply, parsed with
		// Chat.ALL_KEYS, not by the chatId given to the constructor.
		ContentValues values = Parser.parse(((JSONObject)response), Chat.ALL_KEYS);
		Selection selection = new Selection();
		selection.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
		contentResolver.delete(Chat.URI.chatsUri, selection);
		contentResolver.commit();
		return true;
	}
}
