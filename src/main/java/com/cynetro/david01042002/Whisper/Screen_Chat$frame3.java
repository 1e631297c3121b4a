/*
 * Builds a pair of components, named from one index, and fills the text component from a shared
 * list; a static routine also issues one Screen_Chat component call for each name built from a
 * key. For an argument k, configureFrame forms the names "Memory_Card_" + k and "Memory_Text_" +
 * k. It creates the card, looks it up by name to set its properties, then creates the text inside
 * it and sets the text's properties. Calls reach configureFrame through lambdaMethod, whose
 * selector 4 is routed by match1 and apply1. The field list must hold a bound value before
 * configureFrame runs, since its k-th item becomes text content.
 */
package com.cynetro.david01042002.Whisper;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;

import kawa.lib.strings;

/**
 * Frame holding what a one-argument procedure needs: the ModuleMethod that represents it and the
 * list it reads from.
 */
public class Screen_Chat$frame3 extends ModuleBody {
    /**
     * Selector 4 is the key that apply1 and match1 test; any other selector falls through to
     * ModuleBody's default handling.
     */
    final ModuleMethod lambdaMethod = new ModuleMethod(this, 4, null, 4097);
    /**
     * Read by configureFrame with k as the index in the text-content step; while it holds a
     * Package, that step raises an "Unbound Variable" error naming Lit923 instead of reading it.
     */
    Object list;

    // A Package value stands for a variable that is not bound yet.
    static Object setMemoryKeys(Object keys) throws Throwable {
        runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit64, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Text_", keys instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : keys), Screen_Chat.Lit1013, "join")), Screen_Chat.Lit1014);
        // The card name is handled second, after the text name, and its result is the method's
        // value; the result for the text name is discarded.
        return runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit64, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", keys instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : keys), Screen_Chat.Lit1015, "join")), Screen_Chat.Lit1016);
    }

    /**
     * k is used both in the name joins and as an index into list. With k = 3 the method builds
     * "Memory_Card_3" and "Memory_Text_3" and reads item 3 of list, with YAIL list indexing
     * starting at 1. Every use of k repeats the unbound check, so a Package k raises the error
     * naming Lit918 at its first use, before any component is created.
     */
    Object configureFrame(Object k) throws Throwable {
        // Creates the card through method Lit83, passing the form-environment values under Lit928
        // and Lit929 plus the card name. This has to come first, because every later step finds
        // the card, and then the text, by name.
        runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit83, LList.list3(runtime.lookupInCurrentFormEnvironment(Screen_Chat.Lit928), runtime.lookupInCurrentFormEnvironment(Screen_Chat.Lit929), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1021, "join")), Screen_Chat.Lit1022);
        // Each property step looks up the card again through Lit88 by its name, then sets one
        // property with Lit165 as the component type and the last argument as the coercion type.
        // The steps run in sequence, so an exception in one leaves every later property and the
        // text component unset.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1023, "join")), Screen_Chat.Lit1024), Screen_Chat.Lit165, Screen_Chat.Lit178, Screen_Chat.Lit107, Screen_Chat.Lit94);
        // This and the next two steps set boolean properties to TRUE and coerce them with Lit124,
        // while most neighbouring steps use Lit94.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1025, "join")), Screen_Chat.Lit1026), Screen_Chat.Lit165, Screen_Chat.Lit936, Boolean.TRUE, Screen_Chat.Lit124);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1027, "join")), Screen_Chat.Lit1028), Screen_Chat.Lit165, Screen_Chat.Lit123, Boolean.TRUE, Screen_Chat.Lit124);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1029, "join")), Screen_Chat.Lit1030), Screen_Chat.Lit165, Screen_Chat.Lit941, Boolean.TRUE, Screen_Chat.Lit124);
        // Instead of setting a property, calls the Lit165-typed method Lit104 on the card with
        // four arguments: Lit944 followed by Lit7 three times.
        runtime.callComponentTypeMethod(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1031, "join")), Screen_Chat.Lit1032), Screen_Chat.Lit165, Screen_Chat.Lit104, LList.list4(Screen_Chat.Lit944, Screen_Chat.Lit7, Screen_Chat.Lit7, Screen_Chat.Lit7), Screen_Chat.Lit1033);
        // This and the next three steps give four different properties the same value, Lit234.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1034, "join")), Screen_Chat.Lit1035), Screen_Chat.Lit165, Screen_Chat.Lit182, Screen_Chat.Lit234, Screen_Chat.Lit94);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1036, "join")), Screen_Chat.Lit1037), Screen_Chat.Lit165, Screen_Chat.Lit185, Screen_Chat.Lit234, Screen_Chat.Lit94);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1038, "join")), Screen_Chat.Lit1039), Screen_Chat.Lit165, Screen_Chat.Lit188, Screen_Chat.Lit234, Screen_Chat.Lit94);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1040, "join")), Screen_Chat.Lit1041), Screen_Chat.Lit165, Screen_Chat.Lit191, Screen_Chat.Lit234, Screen_Chat.Lit94);
        // The color is built in two primitive calls: a three-element YAIL list of Lit173 repeated,
        // then make-color on that list. The resulting color is assigned to property Lit166.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1042, "join")), Screen_Chat.Lit1043), Screen_Chat.Lit165, Screen_Chat.Lit166, runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(Screen_Chat.Lit173, Screen_Chat.Lit173, Screen_Chat.Lit173), Screen_Chat.Lit1044, "make a list")), Screen_Chat.Lit1045, "make-color"), Screen_Chat.Lit94);
        // Same color construction, but from three separate components, Lit168, Lit169 and Lit170,
        // and assigned to property Lit699.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1046, "join")), Screen_Chat.Lit1047), Screen_Chat.Lit165, Screen_Chat.Lit699, runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(Screen_Chat.Lit168, Screen_Chat.Lit169, Screen_Chat.Lit170), Screen_Chat.Lit1048, "make a list")), Screen_Chat.Lit1049, "make-color"), Screen_Chat.Lit94);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1050, "join")), Screen_Chat.Lit1051), Screen_Chat.Lit165, Screen_Chat.Lit964, Screen_Chat.Lit696, Screen_Chat.Lit94);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1052, "join")), Screen_Chat.Lit1053), Screen_Chat.Lit165, Screen_Chat.Lit967, Screen_Chat.Lit7, Screen_Chat.Lit94);
        // Creates the text component with method Lit83. Where the card's creation passed the
        // Lit928 value, this passes the looked-up card object, together with the Lit119
        // environment value and the name "Memory_Text_" + k. The card must therefore already exist
        // and be found by name.
        runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit83, LList.list3(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Card_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1054, "join")), Screen_Chat.Lit1055), runtime.lookupInCurrentFormEnvironment(Screen_Chat.Lit119), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Text_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1056, "join")), Screen_Chat.Lit1057);
        // Sets property Lit126 of the text (type Lit122) to item k of list, coerced with Lit127.
        // This is the only step that reads list, so an unbound list fails here, after both
        // components have already been created.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Text_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1058, "join")), Screen_Chat.Lit1059), Screen_Chat.Lit122, Screen_Chat.Lit126, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit923), " is not bound in the current context"), "Unbound Variable") : this.list, k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1060, "select list item"), Screen_Chat.Lit127);
        // This and the next step set two more text properties to fixed values, each coerced with
        // Lit94.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Text_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1061, "join")), Screen_Chat.Lit1062), Screen_Chat.Lit122, Screen_Chat.Lit132, Screen_Chat.Lit249, Screen_Chat.Lit94);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Text_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1063, "join")), Screen_Chat.Lit1064), Screen_Chat.Lit122, Screen_Chat.Lit129, Screen_Chat.Lit74, Screen_Chat.Lit94);
        // Finishes by calling method Lit262 with the text object, the string "HTMLFormat" and
        // TRUE, and returns that call's result as the procedure's value.
        return runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit262, LList.list3(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Memory_Text_", k instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context"), "Unbound Variable") : k), Screen_Chat.Lit1065, "join")), Screen_Chat.Lit1066), "HTMLFormat", Boolean.TRUE), Screen_Chat.Lit1067);
    }

    /**
     * Runs configureFrame on the single argument when the selector is 4; any other selector is
     * passed to ModuleBody.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        if (moduleMethod.selector != 4) {
            return super.apply1(moduleMethod, obj);
        }
        return configureFrame(obj);
    }

    /**
     * Accepts a one-argument call for selector 4 by storing the argument and the method in
     * callContext and setting pc to 1. Returning 0 reports a successful match to the Kawa runtime;
     * other selectors are left to ModuleBody.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 4) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}
