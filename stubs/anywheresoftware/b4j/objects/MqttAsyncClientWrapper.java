// Replacement for the B4A MQTT library's MqttAsyncClientWrapper (outside code, not served by any
// registry): an MQTT client over the real Paho client that raises <event>_Connected(success),
// <event>_MessageArrived(topic, payload) and <event>_Disconnected (link lost) on the main thread.
package anywheresoftware.b4j.objects;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MqttAsyncClientWrapper extends AbsObjectWrapper<MqttAsyncClient> {
	private BA ba;
	private String eventName;
	private volatile boolean closed;

	/** Connection options: user name and password (an empty one is not sent), clean session. */
	public static class MqttConnectOptionsWrapper extends AbsObjectWrapper<MqttConnectOptions> {
		public void Initialize(String user, String password) {
			MqttConnectOptions o = new MqttConnectOptions();
			if (user.length() > 0)
				o.setUserName(user);
			if (password.length() > 0)
				o.setPassword(password.toCharArray());
			setObject(o);
		}

		public void setCleanSession(boolean clean) {
			getObject().setCleanSession(clean);
		}
	}

	/** A new client for the broker URI (tcp://host:port or ssl://host:port); nothing is sent yet. */
	public void Initialize(BA ba, String eventName, String serverURI, String clientId) throws MqttException {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		closed = false;
		final MqttAsyncClient client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
		client.setCallback(new MqttCallback() {
			public void connectionLost(Throwable cause) {
				raise("_disconnected");
			}

			public void messageArrived(String topic, MqttMessage message) {
				raise("_messagearrived", topic, message.getPayload());
			}

			public void deliveryComplete(IMqttDeliveryToken token) {
			}
		});
		setObject(client);
	}

	/** Raises the event on the main thread, unless the client has been closed by then. */
	private void raise(final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				if (!closed)
					ba.raiseEvent(MqttAsyncClientWrapper.this, eventName + event, params);
			}
		});
	}

	/** Connects in the background; the outcome arrives as <event>_Connected(success). */
	public void Connect2(MqttConnectOptions options) throws MqttException {
		getObject().connect(options, null, new IMqttActionListener() {
			public void onSuccess(IMqttToken token) {
				raise("_connected", true);
			}

			public void onFailure(IMqttToken token, Throwable e) {
				raise("_connected", false);
			}
		});
	}

	public boolean getConnected() {
		return IsInitialized() && getObject().isConnected();
	}

	public void Subscribe(String topic, int qos) throws MqttException {
		getObject().subscribe(topic, qos);
	}

	public void Publish2(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
		getObject().publish(topic, payload, qos, retained);
	}

	/** Disconnects (waiting for it) and frees the client, also one still connecting; it raises no more events. */
	public void Close() throws MqttException {
		MqttAsyncClient client = getObject();
		if (closed)
			return;
		closed = true;
		if (client.isConnected())
			client.disconnect().waitForCompletion();
		else
			client.disconnectForcibly(0, 0, false);
		client.close(true);
	}
}
