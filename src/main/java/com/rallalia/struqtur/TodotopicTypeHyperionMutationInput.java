/*
 * Immutable GraphQL input object for a mutation, holding five optional fields that each wrap their
 * value in an Apollo Input. The nested Builder starts every field as absent and its setters
 * replace them; build passes the five wrappers to the package-private constructor. marshaller
 * writes only the fields whose Input is defined, so a field never set is left out of the request,
 * while one set to null through a plain setter is sent as an explicit null. equals and hashCode
 * compare the wrappers, so an absent field and an explicit null make two instances differ.
 */
package com.rallalia.struqtur;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class TodotopicTypeHyperionMutationInput implements InputType {
  private final Input<Integer> id;

  private final Input<String> name;

  private final Input<Integer> active;

  private final Input<Integer> companyId;

  private final Input<Boolean> validateOnHyperionMutation;

  /**
   * Cache for hashCode; it stays valid because every field is final and set once in the
   * constructor.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  TodotopicTypeHyperionMutationInput(Input<Integer> id, Input<String> name, Input<Integer> active,
      Input<Integer> companyId, Input<Boolean> validateOnHyperionMutation) {
    this.id = id;
    this.name = name;
    this.active = active;
    this.companyId = companyId;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Accessors return the wrapped value, which is null both for an absent field and for an explicit
   * null; the difference shows only through equals and the marshaller.
   */
  public Integer id() {
    return this.id.value;
  }

  public String name() {
    return this.name.value;
  }

  public Integer active() {
    return this.active.value;
  }

  public Integer companyId() {
    return this.companyId.value;
  }

  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each write is guarded by defined rather than by a null check, so explicit nulls still
        // reach the writer.
        if (TodotopicTypeHyperionMutationInput.this.id.defined) {
          writer.writeInt("id", TodotopicTypeHyperionMutationInput.this.id.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.name.defined) {
          // The key written is "Name" with a capital N, unlike the Java field name.
          writer.writeString("Name", TodotopicTypeHyperionMutationInput.this.name.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.active.defined) {
          writer.writeInt("active", TodotopicTypeHyperionMutationInput.this.active.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.companyId.defined) {
          writer.writeInt("companyId", TodotopicTypeHyperionMutationInput.this.companyId.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", TodotopicTypeHyperionMutationInput.this.validateOnHyperionMutation.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call and stored. The volatile flag is written after the value, so a
    // reader that sees it true also sees the stored hash. Each field's hash is mixed in by
    // multiplying by 1000003 and then XOR-ing, so field order affects the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= active.hashCode();
      h *= 1000003;
      h ^= companyId.hashCode();
      h *= 1000003;
      h ^= validateOnHyperionMutation.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TodotopicTypeHyperionMutationInput) {
      TodotopicTypeHyperionMutationInput that = (TodotopicTypeHyperionMutationInput) o;
      // Fields are compared in declaration order, and comparison stops at the first wrapper that
      // differs.
      return this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.active.equals(that.active)
       && this.companyId.equals(that.companyId)
       && this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so any setter left uncalled keeps that field out of the
     * serialized request.
     */
    private Input<Integer> id = Input.absent();

    private Input<String> name = Input.absent();

    private Input<Integer> active = Input.absent();

    private Input<Integer> companyId = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    Builder() {
    }

    public Builder id(Integer id) {
      // fromNullable marks the field defined even when the argument is null, so passing null sends
      // an explicit null.
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder active(Integer active) {
      this.active = Input.fromNullable(active);
      return this;
    }

    public Builder companyId(Integer companyId) {
      this.companyId = Input.fromNullable(companyId);
      return this;
    }

    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * The Input variants take a ready-made wrapper, which lets a caller reset a field to absent
     * with Input.absent(); a null wrapper makes checkNotNull throw NullPointerException.
     */
    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder activeInput(Input<Integer> active) {
      this.active = Utils.checkNotNull(active, "active == null");
      return this;
    }

    public Builder companyIdInput(Input<Integer> companyId) {
      this.companyId = Utils.checkNotNull(companyId, "companyId == null");
      return this;
    }

    public Builder validateOnHyperionMutationInput(Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * build does no validation and accepts any mix of set and absent fields. The builder can be
     * changed and reused afterwards without affecting instances already built, because each
     * instance keeps its own references to the Input wrappers.
     */
    public TodotopicTypeHyperionMutationInput build() {
      return new TodotopicTypeHyperionMutationInput(id, name, active, companyId, validateOnHyperionMutation);
    }
  }
}
