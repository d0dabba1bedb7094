package app.network.gson;

import d.c.f.v;

import j.h0;
import j.j0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.f_2;
import m.s;

public final class GsonConverterFactory extends f_2.a_2 {
  public static GsonConverterFactory create(d.c.f.f_2 gson) {
    // Fails at construction, so a null instance is reported here and not on the first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  private final d.c.f.f_2 gson;

  private GsonConverterFactory(d.c.f.f_2 gson) {
    this.gson = gson;
  }

  @Override
  public f_2<j0, ?> a(Type type, Annotation[] annotations, s retrofit) {
    // The adapter is looked up from the declared type only; annotations and the retrofit argument
    // are ignored in both directions.
    v<?> adapter = gson.a(d.c.f.z.a_2.a(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public f_2<?, h0> a(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, s retrofit) {
    v<?> adapter = gson.a(d.c.f.z.a_2.a(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
