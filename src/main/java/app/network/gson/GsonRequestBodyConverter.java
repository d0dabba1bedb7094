package app.network.gson;

import d.c.f.v;

import j.b0;
import j.h0;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import m.f_2;

final class GsonRequestBodyConverter<T> implements f_2<T, h0> {
  private static final b0 MEDIA_TYPE = b0.a("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final d.c.f.f_2 gson;
  private final v<T> adapter;

  GsonRequestBodyConverter(d.c.f.f_2 gson, v<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override  public h0 a(T value) throws IOException {
    k.f_2 buffer = new k.f_2();
    // The writer encodes as UTF-8 to match the charset in MEDIA_TYPE; changing one without the
    // other mislabels the body.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.m(), UTF_8);
    d.c.f.a0.c_2 jsonWriter = gson.a(writer);
    adapter.a(jsonWriter, value);
    // Must close before reading the buffer, so characters still held in the writers reach it.
    jsonWriter.close();
    return h0.a(MEDIA_TYPE, buffer.n());
  }
}
