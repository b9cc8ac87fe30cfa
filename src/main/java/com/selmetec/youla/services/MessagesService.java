/*
 * Sends chat text and image messages to the server from a background service and keeps the local
 * chat and message rows in step with the results. The static sendMessage and sendImage entry
 * points pack their arguments into intent extras and start the service, and onHandleIntent routes
 * each intent by action and by the "crcht" flag. When that flag is true, the chat is first created
 * on the server with createChat and the local rows are moved from the local chat id to the
 * server's id. The message is then posted with sendMessage or sendImageMessage. A wake lock and a
 * YContentResolver are shared by all handlers for the life of the service.
 */
package com.selmetec.youla.services;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.models.ChatMessage;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessagesService extends YIntentService {
	
	private static final String CLASS_NAME = MessagesService.class.getName();
	private static final String ACTION_SEND_MESSAGE = CLASS_NAME + ".SEND_MESSAGE";
	private static final String ACTION_SEND_IMAGE = CLASS_NAME + ".SEND_IMAGE";
	public static final String ACTION_NEED_AUTHORISE = CLASS_NAME + ".NEED_AUTHORISE";
	public static final String ACTION_NEED_CHECK_BLACK_LIST = CLASS_NAME + ".NEED_CHECK_BLACK_LIST";
	private static final String ACTION_CHAT_LOADED = CLASS_NAME + ".CHAT_LOADED";
	public static final String ACTION_DISABLE_NOTIFY = CLASS_NAME + ".DISABLE_NOTIFY";
	
	/**
	 * Receivers register for this action to get the chat that replaced a local one.
	 * broadcastChatLoaded is given the local chat id as productKey, so for a local chat id "42"
	 * the action is ACTION_CHAT_LOADED followed by ".42".
	 */
	public static String getChatLoadedAction(String productKey) {
		return ACTION_CHAT_LOADED +"." +productKey;
	}
	
	private static final String KEY_MESSAGE_IMAGE = CLASS_NAME + ".KEY_MESSAGE_IMAGE";
	
	/**
	 * Acquired in onCreate and released in onDestroy, so the partial wake lock covers every intent
	 * handled by this service instance.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Opened in onCreate and recycled in onDestroy; every handler writes through this one
	 * resolver.
	 */
	private YContentResolver contentResolver;
	
	/**
	 * broadcastChatLoaded stores the created chat under the "pdtid" key. The outgoing service
	 * intents use that same key for a product id string.
	 */
	public static MessagesChat getChatFromIntent(Intent callbackIntent) {
		return (MessagesChat) callbackIntent.getParcelableExtra("pdtid");
	}
	
	public MessagesService() {
		super(MessagesService.class.getSimpleName());
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		PowerManager powerManager = ((PowerManager) getSystemService(POWER_SERVICE));
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MessageServiceWKLCK");
		wakeLock.acquire();
		contentResolver = new YContentResolver(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		wakeLock.release();
		contentResolver.recycle();
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			return;
		}
		// For ACTION_SEND_IMAGE these extras are filled differently by sendImage: "msg" holds the
		// image id and "msgfkid" holds the image's local uri. That local uri is used as the id of
		// the local message row.
		boolean chatTemp = intent.getBooleanExtra("crcht", false);
		String localChatId = intent.getStringExtra("chtid");
		String messageText = intent.getStringExtra("msg");
		String productId = intent.getStringExtra("pdtid");
		String ownerId = intent.getStringExtra("ownrid");
		String reciepientId = intent.getStringExtra("rcptid");
		String localMessageId = intent.getStringExtra("msgfkid");
		String searchId = intent.getStringExtra("srchid");
		
		if (ACTION_SEND_MESSAGE.equals(action)) {
			if (chatTemp) {
				// The chat exists only locally, so it must be created on the server before the
				// message can be posted to it.
				handleSendMessage(localMessageId, localChatId, productId, ownerId, reciepientId, messageText, searchId);
			} else {
				sendMessageToChat(localMessageId, localChatId, reciepientId, messageText, ownerId, searchId);
			}
		} else if (ACTION_SEND_IMAGE.equals(action)) {
			if (chatTemp) {
				// The argument order here differs from handleSendMessage: the chat id comes first
				// and messageText is passed in as the image id.
				handleSendImage(localChatId, productId, ownerId, localMessageId, reciepientId, messageText, searchId);
			} else {
				sendImageToChat(localChatId, reciepientId, messageText, ownerId, localMessageId, searchId);
			}
		}
	}
	
	/**
	 * Marks one local message row with state 3 and is called on every send failure. Successful
	 * sends write getCv(0) instead. The row is found by message id inside the chat given as
	 * productId.
	 */
	public static void updateMessageState(YContentResolver resolver, String productId, String messageId) {
		ContentValues cv = new ContentValues();
		cv.put("state", Integer.valueOf(3));
		resolver.update(ChatMessage.URI.forChat(productId), cv,
				new Selection().where("id", OPERATOR.EQUAL, messageId));
	}
	
	private void handleSendMessage(String localMessageId, String localChatId, String productId, String ownerId, String receientId,
			String text, String searchId) {
		// Failures are recorded under this id. Before the chat rows are moved, it is the local
		// chat id; after the move it becomes the server id, so a failed send still finds the moved
		// message row.
		String chatId = localChatId;
		try {
			MessagesChat chat = createChat(productId, ownerId, receientId, searchId);
			chat.isFake = false;
			
			//Заполняем базу данных
			ContentValues cv = chat.toContentValues();
			cv.put("is_fake", Boolean.valueOf(false));
			// The local chat row is found by its local id and overwritten with the server's
			// values, is_fake false included.
			contentResolver.update(Chat.URI.chatsUri, cv, new Selection().where("id", OPERATOR.EQUAL, localChatId));
			broadcastDisableNotify();
			ContentValues messageCV = new ContentValues();
			// Moves every message of the local chat to the server chat id, so that the later
			// update by localMessageId can find the row under chat.id.
			messageCV.put("chat_id", chat.id);
			contentResolver.update(ChatMessage.URI.forChat(localChatId), messageCV, 
					new Selection().where("chat_id", OPERATOR.EQUAL, localChatId));
			chatId = chat.id;
			
			// Listeners for the local chat id are told about the replacement before the network
			// send, so they learn of it even if the send fails.
			broadcastChatLoaded(localChatId, chat);
			
			com.selmetec.youla.models.entity.ChatMessage message = sendMessage(chat.id, receientId, text, searchId);
			cv.put("las_msg_id", message.getId());
			// The chat row was found by its local id and overwritten with the server's values before
			// the send. Here it gets the id of the sent message.
			contentResolver.update(Chat.URI.chatsUri, cv, new Selection().where("id", OPERATOR.EQUAL, chat.id));
			contentResolver.update(ChatMessage.URI.forChat(chat.id), message.getCv(Integer.valueOf(0)),
					new Selection().where("id", OPERATOR.EQUAL, localMessageId));
		} 
		
		catch (YError error) {
			// A failure in createChat lands here too. In that case no row has been moved and the
			// message is marked under the local chat id.
			updateMessageState(contentResolver, chatId, localMessageId);
		}
	}
	
	/**
	 * Follows the same steps as handleSendMessage, and the chat row is also written before the
	 * send. A failed image send still leaves the chat stored as real.
	 */
	private void handleSendImage(String localChatId, String productId, String ownerId, String localMessageId, String receiptId,
			String imageId, String searchId) {
		String chatId = localChatId;
		try {
			MessagesChat chat = createChat(productId, ownerId, receiptId, searchId);
			chat.isFake = false;
			// Unlike handleSendMessage, the chat row never gets las_msg_id here; only the message
			// row is updated after the send.
			ContentValues chatCV = chat.toContentValues();
			chatCV.put("is_fake", Boolean.valueOf(false));
			contentResolver.update(Chat.URI.chatsUri, chatCV, new Selection().where("id", OPERATOR.EQUAL, localChatId));
			
			broadcastDisableNotify();
			ContentValues messageCV = new ContentValues();
			messageCV.put("chat_id", chat.id);
			contentResolver.update(ChatMessage.URI.forChat(localChatId), messageCV, 
					new Selection().where("chat_id", OPERATOR.EQUAL, localChatId));
			
			chatId = chat.id;
			broadcastChatLoaded(localChatId, chat);
			
			com.selmetec.youla.models.entity.ChatMessage message = sendImageMessage(chat.id, receiptId, imageId, searchId);
			// The returned message's images are stored before its row is updated, using the
			// underlying Android resolver.
			message.saveMessageImages(contentResolver.getContentResolver());
			contentResolver.update(ChatMessage.URI.forChat(chat.id), message.getCv(Integer.valueOf(0)),
					new Selection().where("id", OPERATOR.EQUAL, localMessageId));
		}
		
		catch (YError error) {
			updateMessageState(contentResolver, chatId, localMessageId);
		}
	}
	
	/**
	 * onHandleIntent passes the local chat id as productId, so the chat id is used both as the
	 * message URI scope and as the chat row id.
	 */
	private void sendMessageToChat(String localMessageId, String productId, String receiptId, String text, String ownerId, String searchId) {
		try {
			com.selmetec.youla.models.entity.ChatMessage message = sendMessage(productId, receiptId, text, searchId);
			contentResolver.update(ChatMessage.URI.forChat(productId), message.getCv(Integer.valueOf(0)),
					new Selection().where("id", OPERATOR.EQUAL, localMessageId));
			ContentValues cv = new ContentValues();
			cv.put("las_msg_id", message.getId());
			// The chat row is reached through the owner's recipient URI and is matched by the chat
			// id.
			contentResolver.update(Chat.URI.forRecipient(ownerId), cv, new Selection().where("id", OPERATOR.EQUAL, productId));
		}
		
		catch (YError error) {
			updateMessageState(contentResolver, productId, localMessageId);
			noop();
		}
	}
	
	private void noop() {
	}
	
	private void sendImageToChat(String productId, String receiptId, String imageId, String ownerId, String localMessageId, String searchId) {
		try {
			com.selmetec.youla.models.entity.ChatMessage message = sendImageMessage(productId, receiptId, imageId, searchId);
			message.saveMessageImages(contentResolver.getContentResolver());
			ContentValues cv = message.getCv(0);
			// Without date_created in the values, the update leaves the local row's creation date
			// as it is.
			cv.remove("date_created");
			contentResolver.update(ChatMessage.URI.forChat(productId), cv,
					new Selection().where("id", OPERATOR.EQUAL, localMessageId));
			ContentValues chatCV = new ContentValues();
			chatCV.put("las_msg_id", message.getId());
			contentResolver.update(Chat.URI.forRecipient(ownerId), chatCV, new Selection().where("id", OPERATOR.EQUAL, productId));
		}
		
		catch (YError error) {
			error.printStackTrace();
			updateMessageState(contentResolver, productId, localMessageId);
		}
	}
	
	private com.selmetec.youla.models.entity.ChatMessage sendImageMessage(String chatId, String recepientId, String imageId, String searchId) throws YError {
		// The response stays "" if the request throws before the body is read. Parsing "" then
		// fails in the catch, and the YError carries no detail.
		String response = "";
		try {
			YRequestManager manager = ((YApplication) getApplicationContext()).requestManager;
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("recepient_id", recepientId);
			// An image message has an explicit JSON null as its text, and the single image id goes
			// into the "images" array.
			jsonObject.put("message", JSONObject.NULL);
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(imageId);
			jsonObject.put("images", jsonArray);
			if (!TextUtils.isEmpty(searchId)) {
				jsonObject.put("search_id", searchId);
			}
			Response rawResponse = manager.execute(manager.requestBuilder()
					.a(YRequestManager.buildUrl(Uri.parse("chat/" + chatId + "/messages"), null))
					.a(RequestBody.create(MediaType.a("application/json; charset=utf-8"), jsonObject.toString()))
					.d());
			response = rawResponse.h().f();
			// The body is read before this check so that an error body is still available to the
			// catch, which pulls its "detail" into the YError.
			if (!rawResponse.d()) {
				throw new IOException("Unexpected code " + rawResponse);
			}
			JSONObject responseJSON = new JSONObject(response);
			// If "data" is missing, jsonMessage is null and toString throws. The catch below turns
			// that into a YError like any other failure.
			JSONObject jsonMessage = responseJSON.optJSONObject("data");
			com.selmetec.youla.models.entity.ChatMessage messageItem = new Gson().fromJson(jsonMessage.toString(), com.selmetec.youla.models.entity.ChatMessage.class);
			messageItem.setIsFake(false);
			messageItem.setLocalState(0);
			return messageItem;
		}
		
		catch (Exception e) {
			YError error = null;
			try {
				JSONObject jsonResponse = new JSONObject(response);
				// The server's "detail" string, or null if it is absent, becomes the error
				// message, with the original exception kept as the cause.
				error = new YError(2131297131, jsonResponse.optString("detail", null), e);
			}
			
			catch (Exception jsonEx) {
				error = new YError(2131297131, null, jsonEx);
			}
			throw error;
		}
	}
	
	/**
	 * Same request and error shape as sendImageMessage, but with the text as "message" and no
	 * "images" field.
	 */
	private com.selmetec.youla.models.entity.ChatMessage sendMessage(String productId, String recipientId, String message, String searchId) throws YError {
		String response = "";
		try {
			YRequestManager manager = ((YApplication) getApplicationContext()).requestManager;
			JSONObject json = new JSONObject();
			json.put("recepient_id", recipientId);
			json.put("message", message);
			if (!TextUtils.isEmpty(searchId)) {
				json.put("search_id", searchId);
			}
			Response rawResponse = manager.execute(manager.requestBuilder()
					.a(YRequestManager.buildUrl(Uri.parse("chat/" + productId + "/messages"), null))
					.a(RequestBody.create(MediaType.a("application/json; charset=utf-8"), json.toString()))
					.d());
			response = rawResponse.h().f();
			
			if (!rawResponse.d()) {
				throw new IOException("Unexpected code " + rawResponse);
			}
			JSONObject jsonResponse = new JSONObject(response);
			JSONObject jsonMsg = jsonResponse.optJSONObject("data");
			com.selmetec.youla.models.entity.ChatMessage messageItem = new Gson().fromJson(jsonMsg.toString(), com.selmetec.youla.models.entity.ChatMessage.class);
			messageItem.setIsFake(false);
			messageItem.setLocalState(0);
			return messageItem;
		}
		
		catch (Exception e) {
			YError error = null;
			try {
				JSONObject jsonResponse = new JSONObject(response);
				error = new YError(2131297131, jsonResponse.optString("detail", null), e);
			}
			
			catch (Exception jsonEx) {
				error = new YError(2131297131, null, jsonEx);
			}
			throw error;
		}
	}
	
	/**
	 * Posts product, owner and recipient to the chats endpoint and parses the "data" object into a
	 * MessagesChat.
	 */
	private MessagesChat createChat(String productId, String ownerId, String receientId, String searchId) throws YError {
		try {
			String url = YRequestManager.buildUrl(Chat.URI.chatsUri, null);
			MediaType mediaType = MediaType.a("application/json; charset=utf-8");
			JSONObject chatJSONObject = new JSONObject();
			chatJSONObject.put("product_id", productId);
			chatJSONObject.put("owner_id", ownerId);
			chatJSONObject.put("recipient_id", receientId);
			if (!TextUtils.isEmpty(searchId)) {
				chatJSONObject.put("search_id", searchId);
			}
			RequestBody chatCreateBody = RequestBody.create(mediaType, chatJSONObject.toString());
			
			// Stays null when execute throws. Parsing null then fails, so the fallback YError
			// without detail is used.
			String responseStr = null;
			try {
				YRequestManager manager = ((YApplication) getApplicationContext()).requestManager;
				Response rawResponse = manager.execute(manager.requestBuilder().a(url).a(chatCreateBody).d());
				
				responseStr = rawResponse.h().f();
				if (!rawResponse.d()) {
					throw new IOException("Unexpected code " + rawResponse);
				}
				
				JSONObject jsonResponse = new JSONObject(responseStr);
				JSONObject jsonChat = jsonResponse.optJSONObject("data");
				return MessagesChat.fromJson(jsonChat);
			} catch (IOException e) {
				YError exception = null;
				try {
					JSONObject jsonResponse = new JSONObject(responseStr);
					exception = new YError(2131297131, jsonResponse.optString("detail", null), e);
				}
				
				catch (Exception jsonEx) {
					exception = new YError(2131297131, null, jsonEx);
				}
				throw exception;
			}
		} catch (JSONException e) {
			throw new YError(2131297131, null, e);
		}
	}
	
	private void broadcastChatLoaded(String productKey, MessagesChat chat) {
		Intent callbackIntent = new Intent();
		callbackIntent.setAction(ACTION_CHAT_LOADED +"." +productKey);
		callbackIntent.putExtra("pdtid", chat);
		sendBroadcast(callbackIntent);
	}
	
	private void broadcastDisableNotify() {
		Intent notifyIntent = new Intent();
		notifyIntent.setAction(ACTION_DISABLE_NOTIFY);
		sendBroadcast(notifyIntent);
	}
	
	public static void sendMessage(Context context, MessagesChat chat, com.selmetec.youla.models.entity.ChatMessage message, String ownerId, String searchId) {
		// The checks use the ownerId argument, while sendImage checks chat.ownerId. A null chat or
		// message is not guarded and would throw here.
		if (context == null || TextUtils.isEmpty(ownerId) 
				|| TextUtils.isEmpty(chat.recepientId) || TextUtils.isEmpty(message.getMessage()))
			return;
		
		YContentResolver contentResolver = new YContentResolver(context);
		
		boolean chatTemp = chat.isFake;
		// A fake chat gets its row inserted before the message, with las_msg_id already set, so
		// the service can later find it by chat.id and overwrite it.
		if (chatTemp) {
			Uri uri = Chat.URI.chatsUri;
			ContentValues cv = chat.toContentValues();
			cv.put("las_msg_id", message.getId());
			contentResolver.insert(uri, cv);
		}
		
		boolean hasMessageId = true;
		// An empty id means a new message: an id is generated and the row is inserted. A message
		// that already has an id, for example on a resend, has its existing row updated to state 0
		// instead.
		if (TextUtils.isEmpty(message.getId())) {
			hasMessageId = false;
			message.setId(TypeFormatter.generateId());
		}
		
		if (hasMessageId) {
			contentResolver.update(ChatMessage.URI.forChat(chat.id), message.getCv(Integer.valueOf(0)), 
					new Selection().where("id", OPERATOR.EQUAL, message.getId()));
		}
		
		else {
			contentResolver.insert(ChatMessage.URI.forChat(chat.id), message.getCv(Integer.valueOf(0)));
		}
		
		// Observers of the chat's message list are notified before the service starts, so the
		// pending message shows at once.
		contentResolver.notifyChange(ChatMessage.URI.forChat(chat.id), (ContentObserver) null);
		// This resolver is local to the call and separate from the service's own resolver, so it
		// is recycled here.
		contentResolver.recycle();
		
		Intent intent = new Intent(context, MessagesService.class)
				.setAction(ACTION_SEND_MESSAGE)
				.putExtra("crcht", chatTemp)
				.putExtra("chtid", chat.id)
				.putExtra("ownrid", ownerId)
				.putExtra("pdtid", chat.productId)
				.putExtra("rcptid", chat.recepientId)
				.putExtra("msg", message.getMessage())
				.putExtra("msgfkid", message.getId())
				.putExtra("srchid", searchId);
		context.startService(intent);
	}
	
	public static void sendImage(Context context, MessagesChat chat, String imageLocalUri, FeatureImage imageItem, String ownerId, String searchId) {
		// Unlike sendMessage, nothing is written locally here. The service only updates the
		// message row whose id equals imageLocalUri, so that row must already exist under the
		// chat.
		if (context == null || TextUtils.isEmpty(chat.ownerId) 
				|| TextUtils.isEmpty(chat.recepientId) || imageItem == null || TextUtils.isEmpty(imageItem.id))
			return;
		
		Intent intent = new Intent(context, MessagesService.class)
				.setAction(ACTION_SEND_IMAGE)
				.putExtra("crcht", chat.isFake)
				.putExtra("chtid", chat.id)
				.putExtra("ownrid", ownerId)
				.putExtra("pdtid", chat.productId)
				.putExtra("rcptid", chat.recepientId)
				.putExtra("msg", imageItem.id)
				.putExtra("msgfkid", imageLocalUri)
				.putExtra("srchid", searchId)
				.putExtra(KEY_MESSAGE_IMAGE, imageItem);
		context.startService(intent);
	}
	
}
