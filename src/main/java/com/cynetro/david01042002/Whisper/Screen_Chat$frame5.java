/*
 * Holds two fields, responseContent and tempChat, plus three procedures that Kawa dispatches by
 * selector. Selectors 6 and 7 take no arguments and go through match0 and apply0; selector 8 takes
 * one argument and goes through match1 and apply1. containsChoices and containsMessage test
 * whether responseContent contains "choices" or "message". trimTempChat removes items from
 * tempChat until its measured length drops below Lit2571. All three procedures read the fields at
 * call time, so the fields must be set before the procedures run.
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

public class Screen_Chat$frame5 extends ModuleBody {
  /**
   * Selector 6 with arity 0, dispatched to containsChoices.
   */
  final ModuleMethod choicesCheckMethod = new ModuleMethod(this, 6, null, 0);
  
  Object responseContent;
  
  Object tempChat;
  
  /**
   * Selector 7 with arity 0, dispatched to containsMessage.
   */
  final ModuleMethod messageCheckMethod = new ModuleMethod(this, 7, null, 0);
  
  /**
   * Selector 8 carries the name Lit830, and arity 4097 means exactly one argument.
   */
  final ModuleMethod trimTempChatMethod = new ModuleMethod(this, 8, Screen_Chat.Lit830, 4097);
  
  // Removes the first item of tempChat while its length is at or above the limit.
  public Object trimTempChat(Object paramObject) throws Throwable {
    while (true) {
      // Each pass measures tempChat with string length and tests it with >= against Lit2571. If
      // the test holds, the item at index Lit15 is removed and the check repeats. The loop ends
      // only when the comparison yields false, and then the method returns null.
      NumberCompare numberCompare = Scheme.numGEq;
      ModuleMethod moduleMethod = strings.string$Mnlength;
      Object object = this.tempChat;
      boolean bool = object instanceof Package;
      if (runtime.callYailPrimitive(numberCompare, 
          LList.list2(runtime.callYailPrimitive(moduleMethod, LList.list1(bool ? 
              runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit567), " is not bound in the current context" }), "Unbound Variable") : 
              object), Screen_Chat.Lit2570, "length"), Screen_Chat.Lit2571), Screen_Chat.Lit2572, ">=") != Boolean.FALSE) {
        moduleMethod = runtime.yail$Mnlist$Mnremove$Mnitem$Ex;
        object = this.tempChat;
        boolean bool2 = object instanceof Package;
        runtime.callYailPrimitive(moduleMethod, LList.list2((bool2 ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit567), " is not bound in the current context" }), "Unbound Variable") : 
              object), Screen_Chat.Lit15), Screen_Chat.Lit2573, "remove list item");
        continue;
      } 
      break;
    } 
    return null;
  }
  
  /**
   * Returns the runtime's substring test for "choices" in responseContent, and raises Unbound
   * Variable if the field holds a Package.
   */
  Object containsChoices() throws Throwable {
    ModuleMethod moduleMethod = runtime.string$Mncontains;
    Object object = this.responseContent;
    boolean bool = object instanceof Package;
    return runtime.callYailPrimitive(moduleMethod, LList.list2((bool ? 
          runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit2555), " is not bound in the current context" }), "Unbound Variable") : 
          object), "choices"), Screen_Chat.Lit2556, "string contains");
  }
  
  /**
   * Same test as containsChoices, but for "message".
   */
  Object containsMessage() throws Throwable {
    ModuleMethod moduleMethod = runtime.string$Mncontains;
    Object object = this.responseContent;
    boolean bool = object instanceof Package;
    return runtime.callYailPrimitive(moduleMethod, LList.list2((bool ? 
          runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit2555), " is not bound in the current context" }), "Unbound Variable") : 
          object), "message"), Screen_Chat.Lit2557, "string contains");
  }
  
  /**
   * Case 7 breaks out of the switch so that control reaches containsMessage.
   */
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
    switch (paramModuleMethod.selector) {
      default:
        return super.apply0(paramModuleMethod);
      case 6:
        return containsChoices();
      case 7:
        break;
    } 
    return containsMessage();
  }
  
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable {
    return (paramModuleMethod.selector == 8) ? trimTempChat(paramObject) : super.apply1(paramModuleMethod, paramObject);
  }
  
  /**
   * Selectors 6 and 7 share one acceptance path: no argument is stored and pc is set to 0.
   */
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      default:
        return super.match0(paramModuleMethod, paramCallContext);
      case 6:
      case 7:
        break;
    } 
    paramCallContext.proc = paramModuleMethod;
    paramCallContext.pc = 0;
    return 0;
  }
  
  /**
   * Only selector 8 is accepted here with one argument; all others go to ModuleBody.
   */
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    if (paramModuleMethod.selector == 8) {
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    } 
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }
}
