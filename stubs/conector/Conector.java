// Stand-in for the web connector (kaby.php and padron.php), no part of the app: it takes a POST whose body is one
// SQL statement, runs it on its H2 database in MySQL mode and answers a JSON array: one object a row, then
// {"Afectados": N}. A failing statement answers HTTP 500. Its tables come from esquema.sql, its rows from datos.txt.
package conector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public class Conector {
	private static final AtomicInteger databases = new AtomicInteger();
	private final Connection db;
	private final HttpServer server;

	/** Listens on 127.0.0.1 on the given port (0: any free one), with a database of its own. */
	public Conector(int port) throws Exception {
		db = new org.h2.Driver().connect("jdbc:h2:mem:conector" + databases.incrementAndGet()
				+ ";MODE=MySQL;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new Properties());
		try (Statement st = db.createStatement()) {
			for (String sql : read("esquema.sql").replaceAll("(?m)^--.*$", "").split(";"))
				if (!sql.isBlank())
					st.execute(sql);
		}
		for (String line : read("datos.txt").split("\n")) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] fields = line.split("\t");
			String sql = "INSERT INTO " + fields[0] + " VALUES (?" + ", ?".repeat(fields.length - 2) + ")";
			try (PreparedStatement ps = db.prepareStatement(sql)) {
				for (int i = 1; i < fields.length; i++)
					ps.setString(i, fields[i]);
				ps.executeUpdate();
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/conector/", this::answer);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() throws SQLException {
		server.stop(0);
		db.close();
	}

	private static String read(String file) throws IOException {
		try (InputStream in = Conector.class.getResourceAsStream("/conector/" + file)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void answer(HttpExchange exchange) throws IOException {
		String sql = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		byte[] body;
		try {
			body = run(sql).toString().getBytes(StandardCharsets.UTF_8);
		} catch (SQLException | JSONException e) {
			status = 500;
			body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized JSONArray run(String sql) throws SQLException, JSONException {
		JSONArray rows = new JSONArray();
		try (Statement st = db.createStatement()) {
			int count;
			if (st.execute(sql)) {
				ResultSet rs = st.getResultSet();
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					JSONObject row = new JSONObject();
					for (int i = 1; i <= md.getColumnCount(); i++)
						row.put(md.getColumnLabel(i), rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
					rows.put(row);
				}
				count = rows.length();
			} else {
				count = st.getUpdateCount();
			}
			rows.put(new JSONObject().put("Afectados", count));
		}
		return rows;
	}
}
