/*
 * Common interface for script runtime values, with shared constants for undefined, null, the
 * booleans, the empty string and the continue, break and return control signals, plus conversion,
 * copying, key iteration, type naming and named function calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {
   UndefinedValue UNDEFINED = new UndefinedValue();
   NullValue NULL = new NullValue();
   ControlValue CONTINUE = new ControlValue("continue");
   ControlValue BREAK = new ControlValue("break");
   ControlValue RETURN = new ControlValue("return");
   BooleanValue TRUE = new BooleanValue(true);
   BooleanValue FALSE = new BooleanValue(false);
   TextSource EMPTY_STRING = new TextSource("");

   ScriptValue callFunction(String name, ScriptContext context, List args);

   ScriptValue duplicate();

   Boolean toBoolean();

   Double toNumber();

   Iterator keyIterator();

   String typeName();
}
