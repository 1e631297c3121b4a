/*
 * Routes calls from the Kawa runtime to the Screen_Register form. Each ModuleMethod carries a
 * numeric selector, and the applyN method for N arguments switches on it to call the matching form
 * method or static lambda. The matchN methods handle the call-through-context path: they
 * type-check some arguments, store the arguments, procedure and argument count in the CallContext,
 * and return 0 on success or a negative code on a mismatch. Instance calls go through the shared
 * $main reference. Methods that have no result hand back Values.empty.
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
 * One instance serves every selector below. A new procedure needs a case in both the applyN and
 * the matchN for its argument count; without one, its selector falls through to the ModuleBody
 * defaults.
 */
public
class Screen_Register$frame extends ModuleBody
{
  /**
   * Form instance that receives every non-static call. If it is still null, any of those selectors
   * throws NullPointerException, while the static lambdaN selectors in apply0 never touch it.
   */
  Screen_Register $main;
  /**
   * Dispatches one-argument selectors. Most pass arg through unchecked, but 2, 5 and 7 cast it
   * first and turn a ClassCastException into a WrongType. That WrongType names the Scheme-style
   * procedure and argument position 1, so the caller gets a typed argument error rather than a
   * bare cast failure.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    // Shared by the Symbol-taking cases 5 and 7, each of which assigns it before use.
    Symbol symbol;
    switch (method.selector) {
    // Selectors this frame does not list are left to ModuleBody's own apply1.
    default: 
      return super.apply1(method, arg);
    // Event-handler selectors return whatever the form's handler returns, unchanged.
    case 81: 
      return this.$main.Firebase_Auth1$EmailSignUpFailed(arg);
    case 1: 
      return this.$main.getSimpleName(arg);
    case 39: 
      return this.$main.Text_Box_Pass1$OnTextChange(arg);
    case 3: 
      // androidLogForm returns nothing, so the case answers with Values.empty to give the Scheme
      // side a no-values result.
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 61: 
      return this.$main.Text_Box_Mail$OnTextChange(arg);
    case 7: 
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The primitive boolean is boxed to the canonical Boolean constants. This matters because
      // dispatchGenericEvent in apply4 compares its flag against Boolean.FALSE by identity.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    case 82: 
      return this.$main.Firebase_Auth1$ErrorOccurred(arg);
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    case 14: 
      this.$main.processException(arg);
      return Values.empty;
    case 2: 
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      // Only a value that survived the Bundle cast reaches onCreate.
      this.$main.onCreate(bundle);
      return Values.empty;
    case 5: 
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      // The one-argument form of lookup-in-form-environment. Selector 5 also appears in apply2,
      // where the overload that takes a second argument is used, so arity alone picks the
      // overload.
      return this.$main.lookupInFormEnvironment(symbol);
    case 44: 
      return this.$main.Text_Box_Pass2$OnTextChange(arg);
    }
  }
  
  /**
   * Prepares a one-argument call. Selectors 5 and 7 require a Symbol and selectors 2 and 14
   * require a Screen_Register; the grouped cases accept any object. On success it stores the
   * argument and procedure and returns 0.
   */
  public int match1(ModuleMethod proc, Object value, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match1(proc, value, context);
    case 1: 
    case 3: 
    case 12: 
    case 13: 
    case 39: 
    case 44: 
    case 61: 
    case 81: 
    case 82: 
      context.value1 = value;
      context.proc = proc;
      // pc records the argument count, which lets a later apply through this context pick apply1.
      context.pc = 1;
      return 0;
    case 5: 
    case 7: 
      if (value instanceof Symbol)
      {
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      // Code returned when the first argument has the wrong type; match4 uses the next higher
      // values for later positions.
      return -786431;
    case 2: 
    case 14: 
      if (value instanceof Screen_Register)
      {
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Dispatches two-argument selectors. Only the first argument is ever cast (to Symbol, for 4, 5
   * and 8), and arg2 is always passed through as given.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    Symbol symbol;
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 4: 
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    case 5: 
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // Same selector as the one-argument lookup in apply1, but here arg2 is forwarded to the
      // two-parameter overload.
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    case 8: 
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    case 9: 
      // addToEvents and addToGlobalVars return nothing and take both arguments unchecked, so
      // callers get Values.empty.
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 17: 
      return this.$main.lookupHandler(arg1, arg2);
    }
  }
  
  /**
   * Mirrors apply2's checks: value1 must be a Symbol for 4, 5 and 8, and value2 is stored without
   * any test. pc is set to 2 so that apply2 is chosen later.
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match2(proc, value1, value2, context);
    case 9: 
    case 11: 
    case 17: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 4: 
    case 5: 
    case 8: 
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Dispatches four-argument selectors. For 15 and 16, the arguments are cast one at a time from
   * left to right, so the first bad one is reported with its position (1 to 4) in the WrongType.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    Component component;
    String name;
    Object[] args;
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 10: 
      // addToComponents takes all four arguments unchecked.
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15: 
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      try
      {
        name = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String handlerName;
      try
      {
        handlerName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      try
      {
        // Requires an actual Object[]; a Scheme list or vector object would fail here with
        // position 4.
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // dispatchEvent's boolean is boxed to the shared Boolean constants, as in apply1.
      return this.$main.dispatchEvent(component, name, handlerName, args) ? Boolean.TRUE : Boolean.FALSE;
    case 16: 
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      try
      {
        name = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // anything other than the FALSE constant counts as true
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // arg3 is read before arg4 is cast, but the event is dispatched only after every cast
      // succeeds. A bad arg4 therefore raises WrongType without any handler running.
      this.$main.dispatchGenericEvent(component, name, notAlreadyHandled, args);
      return Values.empty;
    }
  }
  
  /**
   * Checks arguments in order and stops at the first failure. The returned code rises by one per
   * position: -786431 for the first, -786430 for the second, -786429 for the third and -786428 for
   * the fourth. For example, selector 15 with a good first and second argument but a non-String
   * third returns -786429, and value3 and value4 are never stored.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match4(proc, value1, value2, value3, value4, context);
    // Selector 10 accepts any four objects, matching its unchecked call in apply4.
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 15: 
      if (value1 instanceof Screen_Register)
      {
        context.value1 = value1;
        if (value2 instanceof Component)
        {
          context.value2 = value2;
          if (value3 instanceof String)
          {
            context.value3 = value3;
            if (value4 instanceof String)
            {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    case 16: 
      if (value1 instanceof Screen_Register)
      {
        context.value1 = value1;
        if (value2 instanceof Component)
        {
          context.value2 = value2;
          if (value3 instanceof String)
          {
            context.value3 = value3;
            // Selector 16 stores value4 with no type test here, and its third argument only needs
            // to be a String. The only check on the array is the cast in apply4.
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    }
  }
  
  /**
   * Dispatches zero-argument selectors. The lambdaN cases are static methods on Screen_Register
   * and work without $main. Initialize, $define, the Click handlers and the Firebase callbacks all
   * go through $main.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 80: 
      return this.$main.FirebaseCore1$ComponentInitialized();
    case 53: 
      return Screen_Register.lambda31();
    case 54: 
      return Screen_Register.lambda32();
    case 55: 
      return Screen_Register.lambda33();
    case 56: 
      return Screen_Register.lambda34();
    case 57: 
      return Screen_Register.lambda35();
    case 18: 
      return Screen_Register.lambda2();
    case 19: 
      // $define produces no value, so the case reports Values.empty.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Screen_Register.lambda3();
    case 21: 
      return Screen_Register.lambda4();
    case 22: 
      // The screen's Initialize handler runs on the instance held in $main.
      return this.$main.Screen_Register$Initialize();
    case 23: 
      return Screen_Register.lambda5();
    case 24: 
      return Screen_Register.lambda6();
    case 25: 
      return Screen_Register.lambda7();
    case 26: 
      return Screen_Register.lambda8();
    case 27: 
      return Screen_Register.lambda9();
    case 28: 
      return Screen_Register.lambda10();
    case 29: 
      return Screen_Register.lambda11();
    case 30: 
      return Screen_Register.lambda12();
    case 31: 
      return Screen_Register.lambda13();
    case 32: 
      return Screen_Register.lambda14();
    case 33: 
      return Screen_Register.lambda15();
    case 34: 
      return Screen_Register.lambda16();
    case 35: 
      return Screen_Register.lambda17();
    case 36: 
      return Screen_Register.lambda18();
    case 37: 
      return Screen_Register.lambda19();
    case 38: 
      return Screen_Register.lambda20();
    case 40: 
      return Screen_Register.lambda21();
    case 41: 
      return Screen_Register.lambda22();
    case 42: 
      return Screen_Register.lambda23();
    case 43: 
      return Screen_Register.lambda24();
    case 45: 
      return Screen_Register.lambda25();
    case 46: 
      return Screen_Register.lambda26();
    case 47: 
      return this.$main.Card_View_Register$Click();
    case 48: 
      return Screen_Register.lambda27();
    case 49: 
      return Screen_Register.lambda28();
    case 50: 
      return Screen_Register.lambda29();
    case 51: 
      return Screen_Register.lambda30();
    case 52: 
      return this.$main.Card_View_ResetPass2$Click();
    case 58: 
      return Screen_Register.lambda36();
    case 59: 
      return Screen_Register.lambda37();
    case 60: 
      return Screen_Register.lambda38();
    case 62: 
      return Screen_Register.lambda39();
    case 63: 
      return Screen_Register.lambda40();
    case 64: 
      return this.$main.Card_View_Mail$Click();
    case 65: 
      return Screen_Register.lambda41();
    case 66: 
      return Screen_Register.lambda42();
    case 67: 
      return Screen_Register.lambda43();
    case 68: 
      return Screen_Register.lambda44();
    case 69: 
      return this.$main.Card_View_ResetPass$Click();
    case 70: 
      return Screen_Register.lambda45();
    case 71: 
      return Screen_Register.lambda46();
    case 72: 
      return Screen_Register.lambda47();
    case 73: 
      return Screen_Register.lambda48();
    case 74: 
      return Screen_Register.lambda49();
    case 75: 
      return Screen_Register.lambda50();
    case 76: 
      return Screen_Register.lambda51();
    case 77: 
      return Screen_Register.lambda52();
    case 78: 
      return Screen_Register.lambda53();
    case 79: 
      return Screen_Register.lambda54();
    case 83: 
      return this.$main.Firebase_Auth1$EmailSignUpSuccessful();
    case 84: 
      return Screen_Register.lambda55();
    case 85: 
      return Screen_Register.lambda56();
    }
  }
  
  /**
   * With no arguments there is nothing to type-check. Every listed selector succeeds the same way:
   * it stores the procedure, sets pc to 0 so apply0 is chosen later, and returns 0.
   */
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match0(proc, context);
    case 58: 
    case 59: 
    case 60: 
    case 62: 
    case 63: 
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 83: 
    case 84: 
    case 85: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    // The separate single-selector blocks from here down have bodies identical to the grouped list
    // above and behave exactly like it.
    case 53: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    // Last of the zero-argument selectors; any selector not listed falls through to ModuleBody's
    // match0.
    case 52: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
  }
}
