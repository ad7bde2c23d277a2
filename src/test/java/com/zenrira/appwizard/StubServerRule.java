/*
 * A JUnit rule that copies stubs/data into a new temporary folder before each test and starts
 * StubServer on it with the app's own Twitter consumer key and secret, then stops the server after
 * the test. A test can restart the server with other credentials through start, or add files to
 * serve through write and address them with url. Because every test gets its own copy, those
 * writes never reach stubs/data or another test.
 */
package com.zenrira.appwizard;

import android.content.Context;
import android.net.Uri;


import com.zenrira.com.campingireland.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Runs the stub server for one test, on the port the app's settings name, with the app's Twitter
 * consumer key and secret, serving a fresh copy of stubs/data that the test may add to.
 */
public class StubServerRule extends ExternalResource {

	private Path data;
	private StubServer server;

	@Override
	protected void before() throws IOException {
		data = Files.createTempDirectory("stubdata");
		try (Stream<Path> files = Files.walk(Paths.get("stubs/data"))) {
			// Files.walk lists a folder before its contents, so each target folder exists by the
			// time its files are copied.
			for (Path source : (Iterable<Path>) files::iterator) {
				Path target = data.resolve(Paths.get("stubs/data").relativize(source).toString());
				if (Files.isDirectory(source)) {
					Files.createDirectories(target);
				} else {
					Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		Context context = RuntimeEnvironment.getApplication();
		start(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Starts the server again, now giving Twitter tokens only to this key and secret. */
	public void start(String consumerKey, String consumerSecret) throws IOException {
		// The old server is stopped first so that its port is free when the new one binds it.
		if (server != null) {
			server.stop();
		}
		Context context = RuntimeEnvironment.getApplication();
		int port = Uri.parse(context.getString(R.string.app_api_web_server)).getPort();
		server = StubServer.start(port, data.toFile(), consumerKey, consumerSecret);
	}

	public void stop() {
		server.stop();
	}

	/** Writes a file into the served data folder; its URL is url(path). */
	public void write(String path, String text) throws IOException {
		Path file = data.resolve(path);
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	public String url(String path) {
		Context context = RuntimeEnvironment.getApplication();
		return context.getString(R.string.app_api_web_server) + "/" + path;
	}
}
