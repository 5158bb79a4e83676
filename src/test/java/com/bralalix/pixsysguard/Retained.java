/*
 * Publishes retained messages on the broker named by the mqtt.uri property through one connected
 * client, and records each topic. close() publishes an empty retained payload at QoS 1 to every
 * recorded topic, which makes the broker drop it. It then disconnects, so put works only between
 * construction and close.
 */
package com.bralalix.pixsysguard;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** Messages a test retains on the broker of the setting, as a publisher would leave them; close() clears them. */
final class Retained implements AutoCloseable {
	private final MqttClient publisher;
	/**
	 * A topic put twice is listed twice; clearing it twice does no harm.
	 */
	private final ArrayList<String> topics = new ArrayList<String>();

	Retained() throws MqttException {
		publisher = new MqttClient(System.getProperty("mqtt.uri"), "pub" + System.nanoTime(), new MemoryPersistence());
		publisher.connect();
	}

	void put(String topic, String payload) throws MqttException {
		publisher.publish(topic, payload.getBytes(UTF_8), 1, true);
		topics.add(topic);
	}

	@Override
	public void close() throws MqttException {
		for (String t : topics)
			publisher.publish(t, new byte[0], 1, true);
		publisher.disconnect();
		publisher.close();
	}
}
