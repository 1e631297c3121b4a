/*
 * Shortens a chat value in a loop: while its string length is at least a threshold, the item at
 * position Screen_Chat.Lit15 is removed. lambda51cont works on the frame's $tempchat and is
 * published as cont$Fn50 with selector 2, which match1 accepts and apply1 runs. lambda52cont
 * applies the same loop to the form global named by Screen_Chat.Lit26 against Screen_Chat.Lit770.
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

public class Screen_Chat$frame1 extends ModuleBody {
    /**
     * Holds the value that lambda51cont shortens; while it is still a Package instance, any read
     * raises an Unbound Variable error.
     */
    Object $tempchat;
    /**
     * Selector 2 must match the checks in apply1 and match1, or calls fall through to the
     * ModuleBody defaults.
     */
    final ModuleMethod cont$Fn50 = new ModuleMethod(this, 2, Screen_Chat.Lit830, 4097);

    public static Object lambda52cont(Object temp) throws Throwable {
        // Each iteration looks up the global again, so removals take effect before the next
        // comparison.
        while (runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit26, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen_Chat.Lit846, "length"), Screen_Chat.Lit770), Screen_Chat.Lit847, ">=") != Boolean.FALSE) {
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit26, runtime.$Stthe$Mnnull$Mnvalue$St), Screen_Chat.Lit15), Screen_Chat.Lit848, "remove list item");
        }
        return null;
    }

    public Object lambda51cont(Object obj) throws Throwable {
        while (true) {
            NumberCompare numberCompare = Scheme.numGEq;
            Object[] objArr = new Object[1];
            ModuleMethod moduleMethod = strings.string$Mnlength;
            Object obj2 = this.$tempchat;
            // This check runs again on every pass and again before the removal, so an unbound
            // value always fails before anything is removed.
            if (obj2 instanceof Package) {
                obj2 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit567), " is not bound in the current context"), "Unbound Variable");
            }
            objArr[0] = obj2;
            if (runtime.callYailPrimitive(numberCompare, LList.list2(runtime.callYailPrimitive(moduleMethod, LList.makeList(objArr, 0), Screen_Chat.Lit834, "length"), Screen_Chat.Lit756), Screen_Chat.Lit835, ">=") != Boolean.FALSE) {
                ModuleMethod moduleMethod2 = runtime.yail$Mnlist$Mnremove$Mnitem$Ex;
                Object obj3 = this.$tempchat;
                if (obj3 instanceof Package) {
                    obj3 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit567), " is not bound in the current context"), "Unbound Variable");
                }
                runtime.callYailPrimitive(moduleMethod2, LList.list2(obj3, Screen_Chat.Lit15), Screen_Chat.Lit836, "remove list item");
            } else {
                // The loop exits only from here, once the length comparison against
                // Screen_Chat.Lit756 gives false.
                return null;
            }
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 2 ? lambda51cont(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 2) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        // Returning 0 marks the match as accepted; the argument waits in value1 until apply1 is
        // called.
        callContext.pc = 1;
        return 0;
    }
}
