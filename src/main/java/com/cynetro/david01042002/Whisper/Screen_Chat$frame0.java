/*
 * Trims a chat value by removing the item at position Screen_Chat.Lit15 over and over until its
 * string length drops below a threshold. The frame holds $tempchat, and cont$Fn46 exposes
 * lambda47cont as a one-argument procedure with selector 1. The runtime checks a call through
 * match1 and then runs it through apply1. lambda48cont does the same trimming, but on the
 * form-level global named by Screen_Chat.Lit26 rather than on the frame field.
 */
package com.cynetro.david01042002.Whisper;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.NumberCompare;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen_Chat$frame0 extends ModuleBody {
    /**
     * Value that lambda47cont trims in place; it has to be set before the procedure runs, since a
     * Package instance here is treated as unbound.
     */
    Object $tempchat;
    /**
     * Selector 1 links this procedure to the matching branches in apply1 and match1, so changing
     * one without the others breaks dispatch.
     */
    final ModuleMethod cont$Fn46 = new ModuleMethod(this, 1, Screen_Chat.Lit830, 4097);

    public static Object lambda48cont(Object temp) throws Throwable {
        // The global is looked up again on each pass, so the next length check sees each removal;
        // the loop stops only once the length is below Screen_Chat.Lit770.
        while (runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit26, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen_Chat.Lit769, "length"), Screen_Chat.Lit770), Screen_Chat.Lit771, ">=") != Boolean.FALSE) {
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit26, runtime.$Stthe$Mnnull$Mnvalue$St), Screen_Chat.Lit15), Screen_Chat.Lit772, "remove list item");
        }
        return null;
    }

    public Object lambda47cont(Object obj) throws Throwable {
        while (true) {
            NumberCompare numberCompare = Scheme.numGEq;
            Object[] objArr = new Object[1];
            ModuleMethod moduleMethod = strings.string$Mnlength;
            Object obj2 = this.$tempchat;
            // A Package instance marks an unbound variable, and signalRuntimeError reports it
            // under the name Screen_Chat.Lit567.
            if (obj2 instanceof Package) {
                obj2 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit567), " is not bound in the current context"), "Unbound Variable");
            }
            objArr[0] = obj2;
            if (runtime.callYailPrimitive(numberCompare, LList.list2(runtime.callYailPrimitive(moduleMethod, LList.makeList(objArr, 0), Screen_Chat.Lit755, "length"), Screen_Chat.Lit756), Screen_Chat.Lit757, ">=") != Boolean.FALSE) {
                ModuleMethod moduleMethod2 = runtime.yail$Mnlist$Mnremove$Mnitem$Ex;
                Object obj3 = this.$tempchat;
                if (obj3 instanceof Package) {
                    obj3 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit567), " is not bound in the current context"), "Unbound Variable");
                }
                runtime.callYailPrimitive(moduleMethod2, LList.list2(obj3, Screen_Chat.Lit15), Screen_Chat.Lit758, "remove list item");
            } else {
                // Reached only when the length is below Screen_Chat.Lit756; a value already that
                // short is returned unchanged.
                return null;
            }
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 1 ? lambda47cont(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 1) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        // Returning 0 after filling the context accepts the call, and the stored proc and value1
        // let the runtime run apply1 with this argument.
        callContext.pc = 1;
        return 0;
    }
}
