/*
 * Converts java.sql.Time to and from JSON strings in the "hh:mm:ss a" pattern, and writes and
 * reads JSON null for a null time. The factory returns this adapter only when the requested raw
 * type is exactly Time, and null for every other type.
 */
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeTypeAdapter extends ValueAdapter {
   public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory() {
      @Override
      public <T> ValueAdapter<T> create(JsonEngine engine, TypeDescriptor<T> type) {
         return type.rawType == Time.class ? (ValueAdapter<T>) new SqlTimeTypeAdapter() : null;
      }
   };
   /**
    * SimpleDateFormat is not thread-safe, so both read and write lock on the adapter while using
    * it; the default locale decides the AM/PM marker text.
    */
   public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

   @Override
   public Object read(JsonTokenReader reader) throws IOException {
      Time time;
      // 9 is the reader's null token.
      if (reader.peek() == 9) {
         reader.nextNull();
         time = null;
      } else {
         String text = reader.nextString();

         try {
            synchronized (this) {
               Date date = this.format.parse(text);
               time = new Time(date.getTime());
            }
         } catch (ParseException e) {
            // The message names the offending text and the reader's path, and the ParseException
            // becomes the cause.
            throw new JsonParseError(TextUtil.concat("Failed parsing '", text, "' as SQL Time; at path ")
                  .append(reader.getPath()).toString(), e);
         }
      }
      return time;
   }

   @Override
   public void write(JsonTokenWriter writer, Object value) throws IOException {
      Time time = (Time) value;
      if (time == null) {
         writer.nullValue();
      } else {
         String text;
         synchronized (this) {
            text = this.format.format(time);
         }

         writer.value(text);
      }
   }
}
