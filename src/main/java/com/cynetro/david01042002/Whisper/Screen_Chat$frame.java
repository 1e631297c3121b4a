/*
 * Routes calls on numbered Kawa procedures of the Screen_Chat screen to the Java methods that run
 * them, choosing the target by the selector number stored on each ModuleMethod. Calls are grouped
 * by argument count. For each count N from 0 to 4, matchN checks the call's values, stores them in
 * the CallContext and returns 0 to accept the call. Then applyN switches on the same selector and
 * invokes the target. Targets are instance methods reached through the shared $main field, or
 * static methods on Screen_Chat and on the Screen_Chat$frame0 to Screen_Chat$frame4 classes. Any
 * selector not listed in a switch goes to the ModuleBody superclass.
 */
package com.cynetro.david01042002.Whisper;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * A selector is added to two places: a case in applyN that makes the call, and a case in matchN
 * with the same N that checks and stores its values. If the two case lists drift apart, the call
 * is decided by the ModuleBody default at one of the two steps instead of by the code written
 * here.
 */
public class Screen_Chat$frame extends ModuleBody {
    /**
     * The Screen_Chat instance that every instance-method case calls into, such as
     * addToComponents, $define, the Click handlers and the GotText handlers. The static lambda
     * cases never read it. It must be non-null before any instance case runs, or that case throws
     * NullPointerException at the call.
     */
    Screen_Chat $main;

    /**
     * Runs four-argument calls, in three kinds of case. Plain cases (18, 61, 62, 90 and the four
     * GotText selectors) forward the four Objects unchanged. Selectors 23 and 24 cast each value
     * first and turn a ClassCastException into a WrongType that carries the procedure name, the
     * 1-based position and the offending value. The default hands the call to ModuleBody. A call
     * with no Java result returns Values.empty, so the method always yields an Object.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        // The selector must be the same number that match4 accepted, because match4 stored the
        // four values under it in the CallContext before this method was reached.
        switch (moduleMethod.selector) {
            // addToComponents takes all four values as Objects, so nothing is cast here. The
            // matching match4 case stores them without any test, so nulls and values of any type
            // reach the method.
            case 18:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                // addToComponents has no Java result, so Kawa's empty multiple-value object is
                // returned and the caller sees no value.
                return Values.empty;
            // Each of the four casts has its own try block, so a failure names the exact position.
            // Example: a first value that casts and a second that does not gives a WrongType built
            // with index 2 and that second value, and the third and fourth are never examined.
            // Casting null succeeds for any reference type, so a null in any position passes
            // through to dispatchEvent unchanged.
            case 23: {
                // $main is read once into a local before the casts, and the call uses that local
                // only after all four casts succeed.
                Screen_Chat screen_Chat = this.$main;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    // The fourth value is not converted: it must already be an Object[] at
                    // runtime. Any other object fails here with index 4, while null passes.
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // dispatchEvent returns a Java boolean. It is boxed into one of the shared Boolean
                // constants so that the result is an Object, like every other return of apply4.
                return screen_Chat.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Follows the same pattern as selector 23, but for dispatchGenericEvent. The third
            // value is never cast, only turned into a boolean, so no WrongType from this case can
            // name position 3. The positions that can be reported are 1, 2 and 4.
            case 24: {
                Screen_Chat screen_Chat = this.$main;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                }
                String eventName;
                try {
                    eventName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                }
                // Any value other than #f counts as true
                boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                // The boolean above is fixed before this cast, so a fourth value that fails to
                // cast still aborts the call with index 4, and dispatchGenericEvent is not
                // reached.
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                }
                // The test compares references. Only the Boolean.FALSE instance itself makes the
                // flag false. Null, or any other object, including a separately created Boolean
                // holding false, makes it true.
                screen_Chat.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                // dispatchGenericEvent has no result used here. When no exception is thrown, this
                // case returns Values.empty.
                return Values.empty;
            }
            // Selectors 61 and 62 call static methods and do not need $main. Selector and lambda
            // numbers do not move together (61 calls lambda36, 62 calls lambda38), so read the
            // target from the case and do not work it out from the number.
            case 61:
                return Screen_Chat.lambda36(obj, obj2, obj3, obj4);
            case 62:
                return Screen_Chat.lambda38(obj, obj2, obj3, obj4);
            case 90:
                // This handler and the GotText handlers below are instance methods on $main. They
                // receive the four values exactly as match4 stored them, with no checks, and their
                // own Object result is returned as is. Any checking of the values is left to the
                // handler.
                return this.$main.Screen_Chat$ErrorOccurred(obj, obj2, obj3, obj4);
            case 582:
                // Selectors 582, 583, 593 and 600 are the four-argument GotText handlers. The same
                // components' other events sit under other arities: WebCoreMemories$TimedOut, for
                // example, is dispatched in apply1 under selector 599.
                return this.$main.WebChat$GotText(obj, obj2, obj3, obj4);
            case 583:
                return this.$main.WebVision$GotText(obj, obj2, obj3, obj4);
            case 593:
                return this.$main.WebDate$GotText(obj, obj2, obj3, obj4);
            case 600:
                return this.$main.WebCoreMemories$GotText(obj, obj2, obj3, obj4);
            // Any selector without a case above is passed to ModuleBody.apply4 unchanged, together
            // with all four values.
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /**
     * Checks and stores four-argument calls before apply4 runs them. A return of 0 means the call
     * is accepted: the four values, the method as proc and the count 4 in pc have been written to
     * the CallContext. A negative return rejects the call at the first failing position. Only
     * selectors 23 and 24 test anything here; every other listed selector accepts any four values,
     * nulls included.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 18 stores the values without a test, to match apply4, which forwards them
            // uncast to addToComponents.
            case 18:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                // pc records how many values were stored, here four. match0 to match3 set it to 0,
                // 1, 2 and 3 in the same way.
                callContext.pc = 4;
                return 0;
            // The values are tested in order, and each is stored only after its own test passes,
            // so a rejection returns before the later slots are written. The failure codes rise by
            // one with each position: a first value that fails returns -786431, and a fourth that
            // fails returns -786428.
            case 23:
                // instanceof is false for null, so a null first value is rejected here with the
                // position-1 code and apply4 is not reached for this call.
                if (!(obj instanceof Screen_Chat)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    // Example: a first value that passes and a second that fails leave value1
                    // written and return -786430, one above the code for position 1; value2 to
                    // value4 are left as they were.
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof String)) {
                    return -786428;
                }
                // All four tests passed, so the last value is stored and the call is accepted.
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selector 24 tests only the first three values. The fourth is stored without a test,
            // so any object or null in that position is accepted at this step.
            case 24:
                if (!(obj instanceof Screen_Chat)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                // value4 is written as soon as the first three tests pass, whatever its type.
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selectors 61, 62, 90 and the GotText selectors below each repeat the same unchecked
            // store of four values. A new four-argument selector needs a block like these here and
            // a matching case in apply4.
            case 61:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 62:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selector 90 goes to Screen_Chat$ErrorOccurred in apply4 and, like the others in this
            // run, is accepted whatever its four values are.
            case 90:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // The four GotText selectors, 582, 583, 593 and 600, each need their own block here
            // even though the bodies are identical, since the switch has to list every accepted
            // selector.
            case 582:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 583:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 593:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 600:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selectors with no case here are judged by ModuleBody.match4, which receives the same
            // values and CallContext.
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Runs calls with no arguments. Most cases call a static lambda method on Screen_Chat and
     * return its result. The others call instance methods on $main: the $define step, the
     * Initialize and OnResume handlers, Click and Changed handlers, timer handlers and the
     * image-picker AfterPicking handlers. Selectors 237 and 238 call Screen_Chat$frame4 instead.
     * Nothing is cast here, so no case can throw WrongType, and exceptions from the called code
     * pass straight through the throws clause.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            // Selector numbers are not a fixed offset from lambda numbers: 26 calls lambda2, but
            // 28 calls lambda3. Later runs also swap order, so look up the target by its case, not
            // by arithmetic.
            case 26:
                return Screen_Chat.lambda2();
            case 27:
                // $define has no Java result, so Values.empty is returned. It is the only case in
                // this method that does not return the called method's own result.
                this.$main.$define();
                return Values.empty;
            case 28:
                return Screen_Chat.lambda3();
            case 29:
                return Screen_Chat.lambda4();
            case 30:
                return Screen_Chat.lambda5();
            case 31:
                return Screen_Chat.lambda6();
            case 32:
                return Screen_Chat.lambda7();
            case 33:
                return Screen_Chat.lambda8();
            case 34:
                return Screen_Chat.lambda9();
            case 35:
                return Screen_Chat.lambda10();
            case 36:
                return Screen_Chat.lambda11();
            case 37:
                return Screen_Chat.lambda12();
            case 38:
                return Screen_Chat.lambda13();
            case 39:
                return Screen_Chat.lambda14();
            case 40:
                return Screen_Chat.lambda15();
            case 41:
                return Screen_Chat.lambda16();
            case 42:
                return Screen_Chat.lambda17();
            case 43:
                return Screen_Chat.lambda18();
            case 44:
                return Screen_Chat.lambda19();
            case 45:
                return Screen_Chat.lambda20();
            case 46:
                return Screen_Chat.lambda21();
            case 47:
                return Screen_Chat.lambda22();
            case 48:
                return Screen_Chat.lambda23();
            case 49:
                return Screen_Chat.lambda24();
            case 50:
                return Screen_Chat.lambda25();
            case 51:
                return Screen_Chat.lambda26();
            case 52:
                return Screen_Chat.lambda27();
            case 53:
                return Screen_Chat.lambda28();
            case 54:
                return Screen_Chat.lambda29();
            case 55:
                return Screen_Chat.lambda30();
            case 56:
                return Screen_Chat.lambda31();
            case 57:
                return Screen_Chat.lambda32();
            case 58:
                return Screen_Chat.lambda33();
            case 59:
                return Screen_Chat.lambda34();
            case 60:
                return Screen_Chat.lambda35();
            // Selectors 61 and 62 are absent from this switch because those procedures take four
            // values and are dispatched in apply4.
            case 63:
                return Screen_Chat.lambda37();
            case 64:
                return Screen_Chat.lambda39();
            // Selector 65 calls lambda41 and 66 calls lambda40, one of several places where
            // neighbouring selectors reach lambdas in reverse order.
            case 65:
                return Screen_Chat.lambda41();
            case 66:
                return Screen_Chat.lambda40();
            // Selectors 67 to 69 are absent here because those procedures take one or two values
            // and are handled in apply1 and apply2.
            case 70:
                return Screen_Chat.lambda43();
            case 71:
                return Screen_Chat.lambda45();
            case 72:
                return Screen_Chat.lambda44();
            case 74:
                return Screen_Chat.lambda46();
            case 76:
                return Screen_Chat.lambda50();
            case 77:
                return Screen_Chat.lambda49();
            case 81:
                return Screen_Chat.lambda53();
            case 83:
                return Screen_Chat.lambda57();
            case 84:
                return Screen_Chat.lambda56();
            case 87:
                return Screen_Chat.lambda61();
            case 88:
                return Screen_Chat.lambda63();
            // Screen_Chat$OnResume is called on $main and its result is returned as is.
            case 89:
                return this.$main.Screen_Chat$OnResume();
            // Selector 90 is skipped here: Screen_Chat$ErrorOccurred takes four values and lives
            // in apply4.
            case 91:
                return Screen_Chat.lambda64();
            case 92:
                return Screen_Chat.lambda65();
            case 93:
                return Screen_Chat.lambda66();
            case 94:
                return Screen_Chat.lambda67();
            case 95:
                return Screen_Chat.lambda68();
            case 96:
                return Screen_Chat.lambda69();
            // Screen_Chat$Initialize is an instance call like OnResume, so $main must already be
            // set when this selector is applied.
            case 98:
                return this.$main.Screen_Chat$Initialize();
            case 99:
                return Screen_Chat.lambda71();
            case 100:
                return Screen_Chat.lambda72();
            case 101:
                return Screen_Chat.lambda73();
            case 102:
                return Screen_Chat.lambda74();
            case 103:
                return Screen_Chat.lambda75();
            case 104:
                return Screen_Chat.lambda76();
            case 105:
                return Screen_Chat.lambda77();
            case 106:
                return Screen_Chat.lambda78();
            case 107:
                return Screen_Chat.lambda79();
            case 108:
                return Screen_Chat.lambda80();
            case 109:
                return Screen_Chat.lambda81();
            case 110:
                return Screen_Chat.lambda82();
            case 111:
                return Screen_Chat.lambda83();
            case 112:
                return Screen_Chat.lambda84();
            case 113:
                return Screen_Chat.lambda85();
            case 114:
                return Screen_Chat.lambda86();
            // This and the other Click handler cases below are instance methods taking no values;
            // each returns the handler's own result.
            case 115:
                return this.$main.Card_View_EditMemory$Click();
            case 116:
                return Screen_Chat.lambda87();
            case 117:
                return Screen_Chat.lambda88();
            case 118:
                return Screen_Chat.lambda89();
            case 119:
                return Screen_Chat.lambda90();
            case 120:
                return this.$main.Card_View_EditMemoryCancel$Click();
            case 121:
                return Screen_Chat.lambda91();
            case 122:
                return Screen_Chat.lambda92();
            case 123:
                return Screen_Chat.lambda93();
            case 124:
                return Screen_Chat.lambda94();
            case 125:
                return Screen_Chat.lambda95();
            case 126:
                return Screen_Chat.lambda96();
            case 127:
                return Screen_Chat.lambda97();
            case 128:
                return Screen_Chat.lambda98();
            case 129:
                return Screen_Chat.lambda99();
            case 130:
                return Screen_Chat.lambda100();
            case 131:
                return Screen_Chat.lambda101();
            case 132:
                return Screen_Chat.lambda102();
            case 133:
                return Screen_Chat.lambda103();
            case 134:
                return Screen_Chat.lambda104();
            case 135:
                return this.$main.Card_View_NoMemories$Click();
            case 136:
                return Screen_Chat.lambda105();
            case 137:
                return Screen_Chat.lambda106();
            case 138:
                return Screen_Chat.lambda107();
            case 139:
                return Screen_Chat.lambda108();
            case 140:
                return this.$main.Card_View_NoMemoriesCancel$Click();
            case 141:
                return Screen_Chat.lambda109();
            case 142:
                return Screen_Chat.lambda110();
            case 143:
                return Screen_Chat.lambda111();
            case 144:
                return Screen_Chat.lambda112();
            case 145:
                return Screen_Chat.lambda113();
            case 146:
                return Screen_Chat.lambda114();
            case 147:
                return Screen_Chat.lambda115();
            case 148:
                return Screen_Chat.lambda116();
            case 149:
                return Screen_Chat.lambda117();
            case 150:
                return Screen_Chat.lambda118();
            case 151:
                return Screen_Chat.lambda119();
            case 152:
                return Screen_Chat.lambda120();
            case 153:
                return Screen_Chat.lambda121();
            case 154:
                return Screen_Chat.lambda122();
            case 155:
                return this.$main.Card_View_Persona$Click();
            case 156:
                return Screen_Chat.lambda123();
            case 157:
                return Screen_Chat.lambda124();
            case 158:
                return Screen_Chat.lambda125();
            case 159:
                return Screen_Chat.lambda126();
            case 160:
                return this.$main.Card_View_PersonaCancel$Click();
            case 161:
                return Screen_Chat.lambda127();
            case 162:
                return Screen_Chat.lambda128();
            case 163:
                return Screen_Chat.lambda129();
            case 164:
                return Screen_Chat.lambda130();
            case 165:
                return Screen_Chat.lambda131();
            case 166:
                return Screen_Chat.lambda132();
            case 167:
                return Screen_Chat.lambda133();
            case 168:
                return Screen_Chat.lambda134();
            case 169:
                return Screen_Chat.lambda135();
            case 170:
                return Screen_Chat.lambda136();
            case 171:
                return Screen_Chat.lambda137();
            case 172:
                return Screen_Chat.lambda138();
            case 173:
                return Screen_Chat.lambda139();
            case 174:
                return Screen_Chat.lambda140();
            case 175:
                return this.$main.Card_View_DeleteMemory$Click();
            case 176:
                return Screen_Chat.lambda141();
            case 177:
                return Screen_Chat.lambda142();
            case 178:
                return Screen_Chat.lambda143();
            case 179:
                return Screen_Chat.lambda144();
            case 180:
                return this.$main.Card_View_DeleteMemoryCancel$Click();
            case 181:
                return Screen_Chat.lambda145();
            case 182:
                return Screen_Chat.lambda146();
            case 183:
                return Screen_Chat.lambda147();
            case 184:
                return Screen_Chat.lambda148();
            case 185:
                return Screen_Chat.lambda149();
            case 186:
                return Screen_Chat.lambda150();
            case 187:
                return Screen_Chat.lambda151();
            case 188:
                return Screen_Chat.lambda152();
            case 189:
                return Screen_Chat.lambda153();
            case 190:
                return Screen_Chat.lambda154();
            case 191:
                return Screen_Chat.lambda155();
            case 192:
                return Screen_Chat.lambda156();
            case 193:
                return Screen_Chat.lambda157();
            case 194:
                return Screen_Chat.lambda158();
            case 195:
                return Screen_Chat.lambda159();
            case 196:
                return Screen_Chat.lambda160();
            case 197:
                return Screen_Chat.lambda161();
            case 198:
                return Screen_Chat.lambda162();
            case 199:
                return Screen_Chat.lambda163();
            case 200:
                return Screen_Chat.lambda164();
            case 201:
                return Screen_Chat.lambda165();
            case 202:
                return Screen_Chat.lambda166();
            case 203:
                return Screen_Chat.lambda167();
            case 204:
                return Screen_Chat.lambda168();
            case 205:
                return Screen_Chat.lambda169();
            case 206:
                return Screen_Chat.lambda170();
            case 207:
                return this.$main.Card_View_EditBot$Click();
            case 208:
                return Screen_Chat.lambda171();
            case 209:
                return Screen_Chat.lambda172();
            case 210:
                return Screen_Chat.lambda173();
            case 211:
                return Screen_Chat.lambda174();
            case 212:
                return this.$main.Card_View_EditBotCancel$Click();
            case 213:
                return Screen_Chat.lambda175();
            case 214:
                return Screen_Chat.lambda176();
            case 215:
                return Screen_Chat.lambda177();
            case 216:
                return Screen_Chat.lambda178();
            case 217:
                return Screen_Chat.lambda179();
            case 218:
                return Screen_Chat.lambda180();
            case 219:
                return Screen_Chat.lambda181();
            case 220:
                return Screen_Chat.lambda182();
            case 221:
                return Screen_Chat.lambda183();
            case 222:
                return Screen_Chat.lambda184();
            case 223:
                return this.$main.CloseScreen$Click();
            case 224:
                return Screen_Chat.lambda185();
            case 225:
                return Screen_Chat.lambda186();
            case 226:
                return Screen_Chat.lambda187();
            case 227:
                return Screen_Chat.lambda188();
            case 228:
                return Screen_Chat.lambda189();
            case 229:
                return Screen_Chat.lambda190();
            case 230:
                return Screen_Chat.lambda191();
            case 231:
                return Screen_Chat.lambda192();
            case 232:
                return this.$main.OpenMenu$Click();
            case 233:
                return Screen_Chat.lambda193();
            case 234:
                return Screen_Chat.lambda194();
            case 235:
                return Screen_Chat.lambda195();
            case 236:
                return Screen_Chat.lambda196();
            // Selectors 237 and 238 are the only zero-argument cases that call Screen_Chat$frame4
            // rather than Screen_Chat. They are static calls and, like the Screen_Chat lambdas, do
            // not use $main.
            case 237:
                return Screen_Chat$frame4.lambda197();
            case 238:
                return Screen_Chat$frame4.lambda198();
            case 239:
                return this.$main.CV_LongTime$Click();
            case 240:
                return Screen_Chat.lambda200();
            case 241:
                return Screen_Chat.lambda201();
            case 242:
                return Screen_Chat.lambda202();
            case 243:
                return Screen_Chat.lambda203();
            case 244:
                return this.$main.CV_ImageGenerator$Click();
            case 245:
                return Screen_Chat.lambda204();
            case 246:
                return Screen_Chat.lambda205();
            case 247:
                return Screen_Chat.lambda206();
            case 248:
                return Screen_Chat.lambda207();
            case 249:
                return Screen_Chat.lambda208();
            case 250:
                return Screen_Chat.lambda209();
            case 251:
                return Screen_Chat.lambda210();
            case 252:
                return Screen_Chat.lambda211();
            case 253:
                return Screen_Chat.lambda212();
            case 254:
                return Screen_Chat.lambda213();
            case 255:
                return Screen_Chat.lambda214();
            case 256:
                return Screen_Chat.lambda215();
            // Selector 257 is skipped here because Text_Box1$OnTextChange takes one value and is
            // handled in apply1.
            case 258:
                return Screen_Chat.lambda216();
            case 259:
                return Screen_Chat.lambda217();
            // SendMessage$Click is reached through $main. SendMessage2$Click further down is a
            // separate instance method under its own selector.
            case 260:
                return this.$main.SendMessage$Click();
            case 261:
                return Screen_Chat.lambda218();
            case 262:
                return Screen_Chat.lambda219();
            case 263:
                return Screen_Chat.lambda220();
            case 264:
                return Screen_Chat.lambda221();
            case 265:
                return Screen_Chat.lambda222();
            case 266:
                return Screen_Chat.lambda223();
            case 267:
                return Screen_Chat.lambda224();
            case 268:
                return Screen_Chat.lambda225();
            case 269:
                return Screen_Chat.lambda226();
            case 270:
                return Screen_Chat.lambda227();
            case 271:
                return Screen_Chat.lambda228();
            case 272:
                return Screen_Chat.lambda229();
            case 273:
                return Screen_Chat.lambda230();
            case 274:
                return Screen_Chat.lambda231();
            case 275:
                return Screen_Chat.lambda232();
            case 276:
                return Screen_Chat.lambda233();
            case 277:
                return Screen_Chat.lambda234();
            case 278:
                return Screen_Chat.lambda235();
            case 279:
                return Screen_Chat.lambda236();
            case 280:
                return Screen_Chat.lambda237();
            case 281:
                return Screen_Chat.lambda238();
            case 282:
                return Screen_Chat.lambda239();
            case 283:
                return this.$main.Card_View_UploadNSFW$Click();
            case 284:
                return Screen_Chat.lambda240();
            case 285:
                return Screen_Chat.lambda241();
            case 286:
                return Screen_Chat.lambda242();
            case 287:
                return Screen_Chat.lambda243();
            case 288:
                return this.$main.Card_View_UplaodSFW$Click();
            case 289:
                return Screen_Chat.lambda244();
            case 290:
                return Screen_Chat.lambda245();
            case 291:
                return Screen_Chat.lambda246();
            case 292:
                return Screen_Chat.lambda247();
            case 293:
                return Screen_Chat.lambda248();
            case 294:
                return Screen_Chat.lambda249();
            case 295:
                return Screen_Chat.lambda250();
            case 296:
                return Screen_Chat.lambda251();
            case 297:
                return Screen_Chat.lambda252();
            case 298:
                return Screen_Chat.lambda253();
            case 299:
                return Screen_Chat.lambda254();
            case 300:
                return Screen_Chat.lambda255();
            case 301:
                return Screen_Chat.lambda256();
            case 302:
                return Screen_Chat.lambda257();
            case 303:
                return Screen_Chat.lambda258();
            case 304:
                return Screen_Chat.lambda259();
            case 305:
                return Screen_Chat.lambda260();
            case 306:
                return Screen_Chat.lambda261();
            case 307:
                return Screen_Chat.lambda262();
            case 308:
                return Screen_Chat.lambda263();
            case 309:
                return this.$main.Card_View_TokenCancel3$Click();
            case 310:
                return Screen_Chat.lambda264();
            case 311:
                return Screen_Chat.lambda265();
            case 312:
                return Screen_Chat.lambda266();
            case 313:
                return Screen_Chat.lambda267();
            // Image_Picker1$AfterPicking takes no values here. Selector 539 reaches the same-named
            // handler of Image_Picker2.
            case 314:
                return this.$main.Image_Picker1$AfterPicking();
            case 315:
                return Screen_Chat.lambda268();
            case 316:
                return Screen_Chat.lambda269();
            case 317:
                return Screen_Chat.lambda270();
            case 318:
                return Screen_Chat.lambda271();
            case 319:
                return Screen_Chat.lambda272();
            case 320:
                return Screen_Chat.lambda273();
            case 321:
                return Screen_Chat.lambda274();
            case 322:
                return Screen_Chat.lambda275();
            case 323:
                return Screen_Chat.lambda276();
            case 324:
                return Screen_Chat.lambda277();
            case 325:
                return Screen_Chat.lambda278();
            case 326:
                return Screen_Chat.lambda279();
            case 327:
                return this.$main.Card_View_DeleteBot$Click();
            case 328:
                return Screen_Chat.lambda280();
            case 329:
                return Screen_Chat.lambda281();
            case 330:
                return Screen_Chat.lambda282();
            case 331:
                return Screen_Chat.lambda283();
            case 332:
                return this.$main.Card_View_DeleteBotCancel$Click();
            case 333:
                return Screen_Chat.lambda284();
            case 334:
                return Screen_Chat.lambda285();
            case 335:
                return Screen_Chat.lambda286();
            case 336:
                return Screen_Chat.lambda287();
            case 337:
                return Screen_Chat.lambda288();
            case 338:
                return Screen_Chat.lambda289();
            case 339:
                return Screen_Chat.lambda290();
            case 340:
                return Screen_Chat.lambda291();
            case 341:
                return Screen_Chat.lambda292();
            case 342:
                return Screen_Chat.lambda293();
            case 343:
                return Screen_Chat.lambda294();
            case 344:
                return Screen_Chat.lambda295();
            case 345:
                return Screen_Chat.lambda296();
            case 346:
                return Screen_Chat.lambda297();
            case 347:
                return this.$main.Card_View_DeleteChat$Click();
            case 348:
                return Screen_Chat.lambda298();
            case 349:
                return Screen_Chat.lambda299();
            case 350:
                return Screen_Chat.lambda300();
            case 351:
                return Screen_Chat.lambda301();
            case 352:
                return this.$main.Card_View_DeleteChatCancel$Click();
            case 353:
                return Screen_Chat.lambda302();
            case 354:
                return Screen_Chat.lambda303();
            case 355:
                return Screen_Chat.lambda304();
            case 356:
                return Screen_Chat.lambda305();
            case 357:
                return Screen_Chat.lambda306();
            case 358:
                return Screen_Chat.lambda307();
            case 359:
                return Screen_Chat.lambda308();
            case 360:
                return Screen_Chat.lambda309();
            case 361:
                return Screen_Chat.lambda310();
            case 362:
                return Screen_Chat.lambda311();
            case 363:
                return Screen_Chat.lambda312();
            case 364:
                return Screen_Chat.lambda313();
            case 365:
                return Screen_Chat.lambda314();
            case 366:
                return Screen_Chat.lambda315();
            case 367:
                return this.$main.Card_View_Unstuck$Click();
            case 368:
                return Screen_Chat.lambda316();
            case 369:
                return Screen_Chat.lambda317();
            case 370:
                return Screen_Chat.lambda318();
            case 371:
                return Screen_Chat.lambda319();
            case 372:
                return this.$main.Card_View_UnstuckCopy$Click();
            case 373:
                return Screen_Chat.lambda320();
            case 374:
                return Screen_Chat.lambda321();
            case 375:
                return Screen_Chat.lambda322();
            case 376:
                return Screen_Chat.lambda323();
            case 377:
                return this.$main.Card_View_UnstuckCancel$Click();
            case 378:
                return Screen_Chat.lambda324();
            case 379:
                return Screen_Chat.lambda325();
            case 380:
                return Screen_Chat.lambda326();
            case 381:
                return Screen_Chat.lambda327();
            case 382:
                return Screen_Chat.lambda328();
            case 383:
                return Screen_Chat.lambda329();
            case 384:
                return Screen_Chat.lambda330();
            case 385:
                return Screen_Chat.lambda331();
            case 386:
                return Screen_Chat.lambda332();
            case 387:
                return Screen_Chat.lambda333();
            case 388:
                return Screen_Chat.lambda334();
            case 389:
                return Screen_Chat.lambda335();
            case 390:
                return Screen_Chat.lambda336();
            case 391:
                return Screen_Chat.lambda337();
            case 392:
                return this.$main.CloseSettings$Click();
            case 393:
                return Screen_Chat.lambda338();
            case 394:
                return Screen_Chat.lambda339();
            case 395:
                return Screen_Chat.lambda340();
            case 396:
                return Screen_Chat.lambda341();
            case 397:
                return Screen_Chat.lambda342();
            case 398:
                return Screen_Chat.lambda343();
            case 399:
                return Screen_Chat.lambda344();
            case 400:
                return Screen_Chat.lambda345();
            case 401:
                return this.$main.BotUnstuck$Click();
            case 402:
                return Screen_Chat.lambda346();
            case 403:
                return Screen_Chat.lambda347();
            case 404:
                return Screen_Chat.lambda348();
            case 405:
                return Screen_Chat.lambda349();
            case 406:
                return Screen_Chat.lambda350();
            case 407:
                return Screen_Chat.lambda351();
            case 408:
                return Screen_Chat.lambda352();
            case 409:
                return Screen_Chat.lambda353();
            case 410:
                return Screen_Chat.lambda354();
            case 411:
                return Screen_Chat.lambda355();
            case 412:
                return this.$main.Card_View3$Click();
            case 413:
                return Screen_Chat.lambda356();
            case 414:
                return Screen_Chat.lambda357();
            case 415:
                return Screen_Chat.lambda358();
            case 416:
                return Screen_Chat.lambda359();
            case 417:
                return this.$main.Label_PickImage$Click();
            case 418:
                return Screen_Chat.lambda360();
            case 419:
                return Screen_Chat.lambda361();
            case 420:
                return Screen_Chat.lambda362();
            case 421:
                return Screen_Chat.lambda363();
            case 422:
                return Screen_Chat.lambda364();
            case 423:
                return Screen_Chat.lambda365();
            case 424:
                return Screen_Chat.lambda366();
            case 425:
                return Screen_Chat.lambda367();
            // Selector 426 is skipped because Text_Box_BotName$OnTextChange takes one value and
            // lives in apply1.
            case 427:
                return Screen_Chat.lambda368();
            case 428:
                return Screen_Chat.lambda369();
            case 429:
                return Screen_Chat.lambda370();
            case 430:
                return Screen_Chat.lambda371();
            case 431:
                return Screen_Chat.lambda372();
            case 432:
                return Screen_Chat.lambda373();
            case 433:
                return Screen_Chat.lambda374();
            case 434:
                return Screen_Chat.lambda375();
            // Selector 435 is skipped for the same reason: Text_Box_BotCharacter$OnTextChange is a
            // one-value call in apply1.
            case 436:
                return Screen_Chat.lambda376();
            case 437:
                return Screen_Chat.lambda377();
            case 438:
                return Screen_Chat.lambda378();
            case 439:
                return Screen_Chat.lambda379();
            case 440:
                return Screen_Chat.lambda380();
            case 441:
                return Screen_Chat.lambda381();
            // Check_BoxDefaultUserCharacter$Changed is dispatched with no values, unlike the
            // OnTextChange handlers, which take one.
            case 442:
                return this.$main.Check_BoxDefaultUserCharacter$Changed();
            case 443:
                return Screen_Chat.lambda382();
            case 444:
                return Screen_Chat.lambda383();
            case 445:
                return Screen_Chat.lambda384();
            case 446:
                return Screen_Chat.lambda385();
            case 447:
                return Screen_Chat.lambda386();
            case 448:
                return Screen_Chat.lambda387();
            case 449:
                return Screen_Chat.lambda388();
            case 450:
                return Screen_Chat.lambda389();
            // Selector 451 (Text_Box_UserCharacter$OnTextChange) is missing here because apply1
            // handles it.
            case 452:
                return Screen_Chat.lambda390();
            case 453:
                return Screen_Chat.lambda391();
            case 454:
                return Screen_Chat.lambda392();
            case 455:
                return Screen_Chat.lambda393();
            case 456:
                return Screen_Chat.lambda394();
            case 457:
                return Screen_Chat.lambda395();
            case 458:
                return Screen_Chat.lambda396();
            case 459:
                return Screen_Chat.lambda397();
            // Selector 460 (Text_Box_Scenario$OnTextChange) is likewise one-argument and lives in
            // apply1.
            case 461:
                return Screen_Chat.lambda398();
            case 462:
                return Screen_Chat.lambda399();
            case 463:
                return Screen_Chat.lambda400();
            case 464:
                return Screen_Chat.lambda401();
            case 465:
                return Screen_Chat.lambda402();
            case 466:
                return Screen_Chat.lambda403();
            case 467:
                return Screen_Chat.lambda404();
            case 468:
                return Screen_Chat.lambda405();
            case 469:
                return Screen_Chat.lambda406();
            case 470:
                return this.$main.Card_Save_Settings$Click();
            case 471:
                return Screen_Chat.lambda407();
            case 472:
                return Screen_Chat.lambda408();
            case 473:
                return Screen_Chat.lambda409();
            case 474:
                return Screen_Chat.lambda410();
            case 475:
                return Screen_Chat.lambda411();
            case 476:
                return Screen_Chat.lambda412();
            case 477:
                return Screen_Chat.lambda413();
            // Selectors 478 to 480 call lambda415, lambda416 and then lambda414, and 481 to 483
            // call lambda418, lambda419 and then lambda417. Each three-selector group ends with
            // its lowest-numbered lambda.
            case 478:
                return Screen_Chat.lambda415();
            case 479:
                return Screen_Chat.lambda416();
            case 480:
                return Screen_Chat.lambda414();
            case 481:
                return Screen_Chat.lambda418();
            case 482:
                return Screen_Chat.lambda419();
            case 483:
                return Screen_Chat.lambda417();
            case 484:
                return this.$main.Card_UploadGallery$Click();
            case 485:
                return Screen_Chat.lambda420();
            case 486:
                return Screen_Chat.lambda421();
            case 487:
                return Screen_Chat.lambda422();
            case 488:
                return Screen_Chat.lambda423();
            case 489:
                return this.$main.Card_Save_DeleteChat$Click();
            case 490:
                return Screen_Chat.lambda424();
            case 491:
                return Screen_Chat.lambda425();
            case 492:
                return Screen_Chat.lambda426();
            case 493:
                return Screen_Chat.lambda427();
            case 494:
                return this.$main.Card_Save_DeleteBot$Click();
            case 495:
                return Screen_Chat.lambda428();
            case 496:
                return Screen_Chat.lambda429();
            case 497:
                return Screen_Chat.lambda430();
            case 498:
                return Screen_Chat.lambda431();
            case 499:
                return Screen_Chat.lambda432();
            case 500:
                return Screen_Chat.lambda433();
            case 501:
                return Screen_Chat.lambda434();
            case 502:
                return Screen_Chat.lambda435();
            case 503:
                return Screen_Chat.lambda436();
            case 504:
                return Screen_Chat.lambda437();
            case 505:
                return Screen_Chat.lambda438();
            case 506:
                return Screen_Chat.lambda439();
            case 507:
                return Screen_Chat.lambda440();
            case 508:
                return Screen_Chat.lambda441();
            case 509:
                return this.$main.Card_View_Token$Click();
            case 510:
                return Screen_Chat.lambda442();
            case 511:
                return Screen_Chat.lambda443();
            case 512:
                return Screen_Chat.lambda444();
            case 513:
                return Screen_Chat.lambda445();
            case 514:
                return this.$main.Card_View_TokenCancel$Click();
            case 515:
                return Screen_Chat.lambda446();
            case 516:
                return Screen_Chat.lambda447();
            case 517:
                return Screen_Chat.lambda448();
            case 518:
                return Screen_Chat.lambda449();
            case 519:
                return Screen_Chat.lambda450();
            case 520:
                return Screen_Chat.lambda451();
            case 521:
                return Screen_Chat.lambda452();
            case 522:
                return Screen_Chat.lambda453();
            case 523:
                return Screen_Chat.lambda454();
            case 524:
                return Screen_Chat.lambda455();
            case 525:
                return Screen_Chat.lambda456();
            case 526:
                return Screen_Chat.lambda457();
            case 527:
                return Screen_Chat.lambda458();
            case 528:
                return Screen_Chat.lambda459();
            case 529:
                return this.$main.Card_View_Token2$Click();
            case 530:
                return Screen_Chat.lambda460();
            case 531:
                return Screen_Chat.lambda461();
            case 532:
                return Screen_Chat.lambda462();
            case 533:
                return Screen_Chat.lambda463();
            case 534:
                return this.$main.Card_View_TokenCancel2$Click();
            case 535:
                return Screen_Chat.lambda464();
            case 536:
                return Screen_Chat.lambda465();
            case 537:
                return Screen_Chat.lambda466();
            case 538:
                return Screen_Chat.lambda467();
            case 539:
                return this.$main.Image_Picker2$AfterPicking();
            case 540:
                return Screen_Chat.lambda468();
            case 541:
                return Screen_Chat.lambda469();
            case 542:
                return Screen_Chat.lambda470();
            case 543:
                return Screen_Chat.lambda471();
            case 544:
                return Screen_Chat.lambda472();
            case 545:
                return Screen_Chat.lambda473();
            case 546:
                return this.$main.CloseScreen2$Click();
            case 547:
                return Screen_Chat.lambda474();
            case 548:
                return Screen_Chat.lambda475();
            case 549:
                return Screen_Chat.lambda476();
            case 550:
                return Screen_Chat.lambda477();
            case 551:
                return Screen_Chat.lambda478();
            case 552:
                return Screen_Chat.lambda479();
            case 553:
                return Screen_Chat.lambda480();
            case 554:
                return Screen_Chat.lambda481();
            case 555:
                return Screen_Chat.lambda482();
            case 556:
                return Screen_Chat.lambda483();
            case 557:
                return Screen_Chat.lambda484();
            case 558:
                return Screen_Chat.lambda485();
            case 559:
                return Screen_Chat.lambda486();
            case 560:
                return Screen_Chat.lambda487();
            case 561:
                return Screen_Chat.lambda488();
            case 562:
                return Screen_Chat.lambda489();
            case 563:
                return Screen_Chat.lambda490();
            case 564:
                return Screen_Chat.lambda491();
            case 565:
                return Screen_Chat.lambda492();
            case 566:
                return Screen_Chat.lambda493();
            case 567:
                return Screen_Chat.lambda494();
            case 568:
                return Screen_Chat.lambda495();
            case 569:
                return this.$main.SendMessage2$Click();
            case 570:
                return Screen_Chat.lambda496();
            case 571:
                return Screen_Chat.lambda497();
            // Selector 572 is skipped: DynamicComponents1$ComponentBuilt takes three values and is
            // the single case of apply3.
            case 573:
                return Screen_Chat.lambda498();
            case 574:
                return Screen_Chat.lambda499();
            case 575:
                return Screen_Chat.lambda500();
            case 576:
                return Screen_Chat.lambda501();
            case 577:
                return Screen_Chat.lambda502();
            case 578:
                return Screen_Chat.lambda503();
            case 579:
                return Screen_Chat.lambda504();
            case 580:
                return Screen_Chat.lambda505();
            // ClockTimer$Timer takes no values and is called on $main, as is
            // ClockBannerMemory$Timer under selector 596.
            case 581:
                return this.$main.ClockTimer$Timer();
            // The gap from 582 to 583 belongs to the GotText handlers in apply4, and 586 to 588
            // belong to the one-value handlers in apply1.
            case 584:
                return Screen_Chat.lambda509();
            case 585:
                return Screen_Chat.lambda510();
            case 589:
                return Screen_Chat.lambda511();
            case 590:
                return Screen_Chat.lambda512();
            case 591:
                return Screen_Chat.lambda513();
            case 592:
                return Screen_Chat.lambda514();
            // Selector 593 (WebDate$GotText) sits in apply4, so this switch jumps from 592 to 594.
            case 594:
                return Screen_Chat.lambda515();
            case 595:
                return Screen_Chat.lambda516();
            case 596:
                return this.$main.ClockBannerMemory$Timer();
            case 597:
                return Screen_Chat.lambda517();
            case 598:
                return Screen_Chat.lambda518();
            // Selectors 599 and 600 are handled in apply1 and apply4, and 603 in apply1, so 601
            // and 602 are the last zero-argument cases.
            case 601:
                return Screen_Chat.lambda519();
            case 602:
                return Screen_Chat.lambda520();
            // Selectors missing from the cases above are passed to ModuleBody.apply0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts zero-argument calls. With no values to check or store, acceptance only records the
     * method as proc, sets pc to 0 and returns 0. The case list must hold the same selectors as
     * apply0's switch; a selector added to apply0 but not here is judged by ModuleBody.match0
     * instead.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Every listed selector falls through to one shared body, so this method never rejects
            // any of them, and adding a selector means adding one more case label.
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 63:
            case 64:
            case 65:
            case 66:
            case 70:
            case 71:
            case 72:
            case 74:
            case 76:
            case 77:
            case 81:
            case 83:
            case 84:
            case 87:
            case 88:
            case 89:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
            case 232:
            case 233:
            case 234:
            case 235:
            case 236:
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
            case 244:
            case 245:
            case 246:
            case 247:
            case 248:
            case 249:
            case 250:
            case 251:
            case 252:
            case 253:
            case 254:
            case 255:
            case 256:
            case 258:
            case 259:
            case 260:
            case 261:
            case 262:
            case 263:
            case 264:
            case 265:
            case 266:
            case 267:
            case 268:
            case 269:
            case 270:
            case 271:
            case 272:
            case 273:
            case 274:
            case 275:
            case 276:
            case 277:
            case 278:
            case 279:
            case 280:
            case 281:
            case 282:
            case 283:
            case 284:
            case 285:
            case 286:
            case 287:
            case 288:
            case 289:
            case 290:
            case 291:
            case 292:
            case 293:
            case 294:
            case 295:
            case 296:
            case 297:
            case 298:
            case 299:
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
            case 315:
            case 316:
            case 317:
            case 318:
            case 319:
            case 320:
            case 321:
            case 322:
            case 323:
            case 324:
            case 325:
            case 326:
            case 327:
            case 328:
            case 329:
            case 330:
            case 331:
            case 332:
            case 333:
            case 334:
            case 335:
            case 336:
            case 337:
            case 338:
            case 339:
            case 340:
            case 341:
            case 342:
            case 343:
            case 344:
            case 345:
            case 346:
            case 347:
            case 348:
            case 349:
            case 350:
            case 351:
            case 352:
            case 353:
            case 354:
            case 355:
            case 356:
            case 357:
            case 358:
            case 359:
            case 360:
            case 361:
            case 362:
            case 363:
            case 364:
            case 365:
            case 366:
            case 367:
            case 368:
            case 369:
            case 370:
            case 371:
            case 372:
            case 373:
            case 374:
            case 375:
            case 376:
            case 377:
            case 378:
            case 379:
            case 380:
            case 381:
            case 382:
            case 383:
            case 384:
            case 385:
            case 386:
            case 387:
            case 388:
            case 389:
            case 390:
            case 391:
            case 392:
            case 393:
            case 394:
            case 395:
            case 396:
            case 397:
            case 398:
            case 399:
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
            case 406:
            case 407:
            case 408:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
            case 417:
            case 418:
            case 419:
            case 420:
            case 421:
            case 422:
            case 423:
            case 424:
            case 425:
            case 427:
            case 428:
            case 429:
            case 430:
            case 431:
            case 432:
            case 433:
            case 434:
            case 436:
            case 437:
            case 438:
            case 439:
            case 440:
            case 441:
            case 442:
            case 443:
            case 444:
            case 445:
            case 446:
            case 447:
            case 448:
            case 449:
            case 450:
            case 452:
            case 453:
            case 454:
            case 455:
            case 456:
            case 457:
            case 458:
            case 459:
            case 461:
            case 462:
            case 463:
            case 464:
            case 465:
            case 466:
            case 467:
            case 468:
            case 469:
            case 470:
            case 471:
            case 472:
            case 473:
            case 474:
            case 475:
            case 476:
            case 477:
            case 478:
            case 479:
            case 480:
            case 481:
            case 482:
            case 483:
            case 484:
            case 485:
            case 486:
            case 487:
            case 488:
            case 489:
            case 490:
            case 491:
            case 492:
            case 493:
            case 494:
            case 495:
            case 496:
            case 497:
            case 498:
            case 499:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            case 509:
            case 510:
            case 511:
            case 512:
            case 513:
            case 514:
            case 515:
            case 516:
            case 517:
            case 518:
            case 519:
            case 520:
            case 521:
            case 522:
            case 523:
            case 524:
            case 525:
            case 526:
            case 527:
            case 528:
            case 529:
            case 530:
            case 531:
            case 532:
            case 533:
            case 534:
            case 535:
            case 536:
            case 537:
            case 538:
            case 539:
            case 540:
            case 541:
            case 542:
            case 543:
            case 544:
            case 545:
            case 546:
            case 547:
            case 548:
            case 549:
            case 550:
            case 551:
            case 552:
            case 553:
            case 554:
            case 555:
            case 556:
            case 557:
            case 558:
            case 559:
            case 560:
            case 561:
            case 562:
            case 563:
            case 564:
            case 565:
            case 566:
            case 567:
            case 568:
            case 569:
            case 570:
            case 571:
            case 573:
            case 574:
            case 575:
            case 576:
            case 577:
            case 578:
            case 579:
            case 580:
            case 581:
            case 584:
            case 585:
            case 589:
            case 590:
            case 591:
            case 592:
            case 594:
            case 595:
            case 596:
            case 597:
            case 598:
            case 601:
            case 602:
                // proc is set so that the apply step knows which method to run. pc = 0 says that
                // no value slots were filled.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // A selector outside the list goes to ModuleBody.match0 with the same CallContext.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Runs one-argument calls. Selectors 10, 13 and 15 cast the value, to Bundle or Symbol, and
     * report a failed cast as WrongType at position 1. The other cases pass the Object unchanged
     * to an instance method on $main, a static lambda on Screen_Chat, or a static method on one of
     * the Screen_Chat$frame0 to Screen_Chat$frame3 classes.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            // getSimpleName receives the value uncast and its result is returned as is.
            case 9:
                return this.$main.getSimpleName(obj);
            // A null value casts to Bundle without error, so onCreate can receive null here. Only
            // a non-null object of another type produces WrongType.
            case 10:
                Screen_Chat screen_Chat = this.$main;
                try {
                    screen_Chat.onCreate((Bundle) obj);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
            case 11:
                // androidLogForm has no Java result, so Values.empty is returned. The same holds
                // for selectors 20, 21 and 22 below.
                this.$main.androidLogForm(obj);
                return Values.empty;
            // The one-value form of lookup-in-form-environment. apply2 handles the same selector
            // 13 with a second value and calls the two-argument overload, so one procedure serves
            // both counts.
            case 13:
                Screen_Chat screen_Chat2 = this.$main;
                try {
                    return screen_Chat2.lookupInFormEnvironment((Symbol) obj);
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
            case 15:
                Screen_Chat screen_Chat3 = this.$main;
                try {
                    // The boolean from isBoundInFormEnvironment is boxed to a shared Boolean
                    // constant so that it can be returned as an Object.
                    return screen_Chat3.isBoundInFormEnvironment((Symbol) obj) ? Boolean.TRUE : Boolean.FALSE;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "is-bound-in-form-environment", 1, obj);
                }
            // addToFormDoAfterCreation, sendError and processException all take their value uncast
            // here and give Values.empty as the result.
            case 20:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 21:
                this.$main.sendError(obj);
                return Values.empty;
            case 22:
                this.$main.processException(obj);
                return Values.empty;
            case 67:
                return Screen_Chat.lambda42(obj);
            case 73:
                // Selectors 73, 75, 80 and 82 call static methods on Screen_Chat$frame0 to
                // Screen_Chat$frame3 instead of Screen_Chat, so they do not depend on $main.
                return Screen_Chat$frame0.lambda48cont(obj);
            case 75:
                return Screen_Chat$frame1.lambda52cont(obj);
            case 80:
                return Screen_Chat$frame2.lambda54(obj);
            case 82:
                return Screen_Chat$frame3.lambda58(obj);
            case 85:
                return Screen_Chat.lambda60(obj);
            case 86:
                return Screen_Chat.lambda62(obj);
            // lambda70proc is a static Screen_Chat method that takes the single value as an
            // Object.
            case 97:
                return Screen_Chat.lambda70proc(obj);
            // The OnTextChange handlers for 257, 426, 435, 451 and 460 are instance methods on
            // $main. Each receives the one event value unchanged and returns its own result.
            case 257:
                return this.$main.Text_Box1$OnTextChange(obj);
            case 426:
                return this.$main.Text_Box_BotName$OnTextChange(obj);
            case 435:
                return this.$main.Text_Box_BotCharacter$OnTextChange(obj);
            case 451:
                return this.$main.Text_Box_UserCharacter$OnTextChange(obj);
            case 460:
                return this.$main.Text_Box_Scenario$OnTextChange(obj);
            // The three Cloudinary2 callbacks, OnError, OnUploadProgress and GotResponse, each
            // take one value and return the handler's result unchanged.
            case 586:
                return this.$main.Cloudinary2$OnError(obj);
            case 587:
                return this.$main.Cloudinary2$OnUploadProgress(obj);
            case 588:
                return this.$main.Cloudinary2$GotResponse(obj);
            case 599:
                // WebCoreMemories$TimedOut takes one value, while WebCoreMemories$GotText takes
                // four and sits in apply4 under selector 600.
                return this.$main.WebCoreMemories$TimedOut(obj);
            case 603:
                // ImageBase641$AfterImageBase64 is the highest one-argument selector handled here.
                return this.$main.ImageBase641$AfterImageBase64(obj);
            // Selectors not listed above go to ModuleBody.apply1 with the value unchanged.
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Checks and stores one-argument calls, in three groups. The first group stores any value,
     * including null. Selectors 10 and 22 test the value's class, and 13 and 15 require a Symbol.
     * In both tested groups a failure returns -786431, the same position-1 code that match4 uses.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
            case 11:
            case 20:
            case 21:
            case 67:
            case 73:
            case 75:
            case 80:
            case 82:
            case 85:
            case 86:
            case 97:
            case 257:
            case 426:
            case 435:
            case 451:
            case 460:
            case 586:
            case 587:
            case 588:
            case 599:
            case 603:
                // value1 is written before proc and pc, and the return of 0 tells the caller that
                // the call was accepted with one value.
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selectors 10 and 22 share one test. The value is stored only after it passes, so a
            // rejected call leaves value1 unchanged.
            case 10:
            case 22:
                if (!(obj instanceof Screen_Chat)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
            case 15:
                // instanceof is false for null, so a null symbol is rejected here for both the
                // lookup and the is-bound procedures.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Anything else is judged by ModuleBody.match1.
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Runs two-argument calls. Selectors 12, 13 and 16 cast the first value to Symbol and report a
     * failure as WrongType at position 1, while the second value is passed on uncast. The
     * remaining cases forward both values unchanged to instance methods on $main, the generic any$
     * handlers among them.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 12:
                Screen_Chat screen_Chat = this.$main;
                try {
                    // Only the name is cast. The value paired with it is stored as any Object,
                    // including null.
                    screen_Chat.addToFormEnvironment((Symbol) obj, obj2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
            // The two-argument overload of lookupInFormEnvironment, reached under the same
            // selector 13 that apply1 uses for the one-value form.
            case 13:
                Screen_Chat screen_Chat2 = this.$main;
                try {
                    return screen_Chat2.lookupInFormEnvironment((Symbol) obj, obj2);
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
            // addToGlobalVarEnvironment follows the same pattern as addToFormEnvironment: a Symbol
            // first, any Object second, and Values.empty as the result.
            case 16:
                Screen_Chat screen_Chat3 = this.$main;
                try {
                    screen_Chat3.addToGlobalVarEnvironment((Symbol) obj, obj2);
                    return Values.empty;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                }
            // addToEvents and addToGlobalVars take both values uncast and have no Java result, so
            // each returns Values.empty.
            case 17:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 19:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            // lookupHandler gets both values uncast and its result is returned as is.
            case 25:
                return this.$main.lookupHandler(obj, obj2);
            // The any$ handlers for Label, Image and CynetroCardView events each take two values.
            // They are passed unchanged, and the handler's result is returned.
            case 68:
                return this.$main.any$Label$Click(obj, obj2);
            case 69:
                return this.$main.any$Image$Click(obj, obj2);
            case 78:
                return this.$main.any$CynetroCardView$Click(obj, obj2);
            case 79:
                return this.$main.any$CynetroCardView$LongClick(obj, obj2);
            // Other selectors go to ModuleBody.apply2 with both values.
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Checks and stores two-argument calls. Selectors 12, 13 and 16 require a Symbol as the first
     * value and return -786431 otherwise, never testing the second value. The other listed
     * selectors accept any pair. On success both slots, proc and pc = 2 are written and 0 is
     * returned.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 12:
            case 13:
            case 16:
                // A null first value fails instanceof and is rejected before either slot is
                // written.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Selectors 17, 19, 25, 68, 69, 78 and 79 store both values without a test, matching
            // apply2, which forwards them uncast.
            case 17:
            case 19:
            case 25:
            case 68:
            case 69:
            case 78:
            case 79:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Selectors not listed here are judged by ModuleBody.match2.
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Selector 572 is the only three-argument call handled in this class. Its three values go
     * uncast to DynamicComponents1$ComponentBuilt on $main, and that method's result is returned;
     * any other selector goes to ModuleBody.apply3.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3) throws Throwable {
        if (moduleMethod.selector == 572) {
            return this.$main.DynamicComponents1$ComponentBuilt(obj, obj2, obj3);
        }
        return super.apply3(moduleMethod, obj, obj2, obj3);
    }

    /**
     * Mirrors apply3: selector 572 stores its three values without a test and sets pc to 3, and
     * any other selector is judged by ModuleBody.match3.
     */
    @Override // gnu.expr.ModuleBody
    public int match3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, CallContext callContext) {
        if (moduleMethod.selector == 572) {
            callContext.value1 = obj;
            callContext.value2 = obj2;
            callContext.value3 = obj3;
            callContext.proc = moduleMethod;
            callContext.pc = 3;
            return 0;
        }
        return super.match3(moduleMethod, obj, obj2, obj3, callContext);
    }
}
